/*
 * Forwards a tap on the text module's "show more" row to the holder's throttled, delayed launch of
 * the full-text screen. TextModuleLayoutChecker attaches it only when the preview body was cut
 * short.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class ExpandButtonClickListener implements View.OnClickListener {
    /**
     * The holder is reached through the checker's textModule field, not stored here.
     */
    final TextModuleLayoutChecker checker;

    ExpandButtonClickListener(TextModuleLayoutChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View v) {
        checker.textModule.scheduleExpand();
    }
}
