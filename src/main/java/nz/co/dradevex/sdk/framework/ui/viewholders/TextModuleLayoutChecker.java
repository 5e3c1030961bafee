/*
 * Decides, after the body text has been laid out, whether the text module's "show more" row is
 * shown and clickable. TextModuleViewHolder.bind posts one of these on the body TextView. In
 * preview mode it inspects the TextView's Layout; in every other case it hides the row and clears
 * its click listener.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.text.Layout;
import android.view.View;

class TextModuleLayoutChecker implements Runnable {
    final TextModuleViewHolder textModule;

    TextModuleLayoutChecker(TextModuleViewHolder textModule) {
        this.textModule = textModule;
    }

    @Override
    public void run() {
        // Here expanded holds module.getPreviewCount() > 0, which is the mode where bind capped
        // the body at four lines with an end ellipsis.
        if (textModule.expanded) {
            Layout layout = textModule.bodyText.getLayout();
            int lineCount = layout.getLineCount();
            // Only the last visible line is checked, because the END ellipsis can only fall there.
            int ellipsisCount = layout.getEllipsisCount(lineCount - 1);

            // The row is shown when the last line was ellipsized or more than four lines were laid
            // out. For example, three short lines with no ellipsis hide it.
            if (ellipsisCount > 0 || lineCount > 4) {
                textModule.showMoreContainer.setVisibility(View.VISIBLE);
                textModule.showMoreContainer.setOnClickListener(new ExpandButtonClickListener(this));
            } else {
                textModule.showMoreContainer.setVisibility(View.GONE);
                // The listener is cleared as well as the row being hidden, so a recycled row
                // cannot keep a click handler from an earlier bind.
                textModule.showMoreContainer.setOnClickListener(null);
            }
        } else {
            textModule.showMoreContainer.setVisibility(View.GONE);
            textModule.showMoreContainer.setOnClickListener(null);
        }
    }
}
