/*
 * Custom layout that inflates its action button content into itself, so it works from code or from
 * XML through any of the three standard view constructors.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import nz.co.dradevex.sdk.LayoutIds;

public class HighlightsPresenterActionButton extends RelativeLayout {

    public HighlightsPresenterActionButton(Context context) {
        super(context);
        initView();
    }

    public HighlightsPresenterActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HighlightsPresenterActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views as children of the button itself.
        inflate(getContext(), LayoutIds.highlights_presenter_action_button, this);
    }
}
