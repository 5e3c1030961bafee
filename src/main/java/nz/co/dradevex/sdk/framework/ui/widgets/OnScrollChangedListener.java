package nz.co.dradevex.sdk.framework.ui.widgets;

/**
 * Told by {@link CustomHorizontalScrollView} each time its scroll position changes.
 */
public interface OnScrollChangedListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
