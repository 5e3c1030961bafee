package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.ui.widgets.CustomHorizontalScrollView;
import nz.co.dradevex.sdk.views.text.TagMovementMethod;

/**
 * Shows scrollable tagging text with fading overlays at the edges.
 */
public class TaggingHeaderView extends FrameLayout {

    private TextView textView;
    private CustomHorizontalScrollView scrollView;
    private ImageView leftOverlay;
    private ImageView rightOverlay;
    private int textWidth;

    public TaggingHeaderView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(LayoutIds.tagging_header_view, this);

        textView = ButterKnife.findById(this, ViewIds.tagging_text);
        textView.setMovementMethod(new TagMovementMethod());
        scrollView = ButterKnife.findById(this, ViewIds.tagging_scroll_view);
        leftOverlay = ButterKnife.findById(this, ViewIds.tagging_left_overlay);
        rightOverlay = ButterKnife.findById(this, ViewIds.tagging_right_overlay);

        // Update the overlays as we scroll.
        scrollView.setScrollListener(new ScrollListener(this));
    }

    /**
     * Shows or hides each edge overlay from the horizontal scroll offset. Example: text 900 px
     * wide in a 400 px view at scrollX 500 hides the right overlay (500 + 400 = 900, not less than
     * 900) and shows the left.
     */
    void updateOverlays(int scrollX) {
        int width = scrollView.getWidth();

        // Right overlay shows if the text isn't all on screen yet.
        boolean showRight = scrollX + width < textWidth;

        // Left overlay shows if we've scrolled off the left edge of the screen.
        boolean showLeft = scrollX > 0;

        fadeOverlay(rightOverlay, showRight ? View.VISIBLE : View.INVISIBLE);
        fadeOverlay(leftOverlay, showLeft ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTaggingText(CharSequence text) {
        textView.setText(text);

        // Now measure the text itself so we know when we can scroll and when not.
        textView.measure(0, 0);
        textWidth = textView.getMeasuredWidth();

        // Post the event to update the overlays, so that we get the correct sizes.
        post(new OverlayUpdateTask(this));
    }

    private void fadeOverlay(ImageView overlay, int visibility) {
        // Calls with an unchanged visibility return early, so repeated scroll events don't restart
        // the fade.
        if (visibility != overlay.getVisibility()) {
            // Invisible is the fade out case.
            if (visibility == View.INVISIBLE) {
                Animation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(400);
                overlay.startAnimation(fadeOut);
            } else {
                Animation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(400);
                overlay.startAnimation(fadeIn);
            }

            overlay.setVisibility(visibility);
        }
    }
}
