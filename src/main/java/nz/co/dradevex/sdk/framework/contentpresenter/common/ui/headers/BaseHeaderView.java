/*
 * Header base view that keeps scroll and layout state, sends a one-time layout-complete event to
 * the listener, and sets up the standard or tour stop tab bar from a header argument bundle.
 * Subclasses set layoutPending before a layout pass, and onLayout then fires onLayoutComplete once
 * a listener is present. applyArguments reads HeaderArgs values from the bundle and shows one of
 * the two tab bars. It wires the tour stop previous and next containers to listeners that post
 * navigation events. Most other contract methods are empty hooks for subclasses.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;

/**
 * Contains only basic functionality.
 */
public class BaseHeaderView extends RelativeLayout implements HeaderContract {
    /**
     * Set by subclasses when new content arrives. onLayout clears it only after notifying a
     * listener, so it stays set through layouts that happen while no listener is attached.
     */
    protected boolean layoutPending;
    /**
     * Follows the attach and detach callbacks, so it is true only between them.
     */
    protected boolean attachedToWindow;
    protected int scrollDuration = 500;
    /**
     * Sent to the listener as the scroll value by the scrolling image header's slide effect path;
     * it is zero unless a subclass changes it.
     */
    protected int headerOffset = 0;
    protected int scrollPosition;

    protected HeaderListener listener;

    public BaseHeaderView(Context context) {
        super(context);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageTransitionName(String transitionName) {
        // Override if desired
    }

    @Override
    public void applyArguments(Bundle args) {
        // Here only the tab bar depends on the arguments; subclasses call super to keep this step,
        // then apply their own fields.
        updateTabBar(args);
    }

    @Override
    public void updateArguments(Bundle args) {
        // Override if desired
    }

    @Override
    public void onScrolled(int scrollY) {
        // Override if desired
    }

    @Override
    public int getHeaderHeight() {
        // The measured height is zero before the first measure pass, and subclasses skip their
        // scroll maths in that case.
        return getMeasuredHeight();
    }

    @Override
    public float getToolbarScrollThreshold() {
        return 0;
    }

    @Override
    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void hideFloatingAction() {
        // Override if desired
    }

    @Override
    public void addContentView(View contentView) {
        // Override if desired
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Notify once per pending layout, if listener is present
        if (listener != null && layoutPending) {
            // Cleared before calling out, so later layouts do not notify again unless something
            // sets the flag.
            layoutPending = false;
            listener.onLayoutComplete();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

    private void updateTabBar(Bundle args) {
        // An absent display type reads as null and leaves both tab bars as they are.
        final TourStopVisibility tabBarDisplayType = HeaderArgs.getTabBarDisplayType(args);
        final View tabBar = ButterKnife.findById(this, ViewIds.tab_bar);
        final View tourStopTabBar = ButterKnife.findById(this, ViewIds.content_presenter_tour_stop_tab_bar);
        if (tabBarDisplayType != null) {
            switch (tabBarDisplayType) {
                case Hidden:
                    tabBar.setVisibility(GONE);
                    // The tour stop bar is null-checked in these two cases, so layouts without it
                    // still work for Hidden and Standard.
                    if (tourStopTabBar != null)
                        tourStopTabBar.setVisibility(GONE);
                    break;
                case Standard:
                    tabBar.setVisibility(VISIBLE);
                    if (tourStopTabBar != null)
                        tourStopTabBar.setVisibility(GONE);
                    break;
                // Sets the position text, swaps the tab bars and shows the previous and next
                // containers only when their flags are true; absent flags read as false and hide
                // both.
                case TourStop: {
                    // Set up the tour stop info
                    final String tourStopPositionText = HeaderArgs.getTourStopInfoText(args);
                    final boolean showPreviousButton = HeaderArgs.isTourStopShowPrevious(args);
                    final boolean showNextButton = HeaderArgs.isTourStopShowNext(args);
                    final TextView positionTextView = (TextView)findViewById(ViewIds.tour_stop_info_text);
                    positionTextView.setText(tourStopPositionText);

                    // Hide "normal", show "tour stop"
                    tabBar.setVisibility(GONE);
                    tourStopTabBar.setVisibility(VISIBLE);

                    // Set up the container click handlers
                    final View prevContainer = ButterKnife.findById(this, ViewIds.tour_previous_container);
                    final View nextContainer = ButterKnife.findById(this, ViewIds.tour_next_container);

                    prevContainer.setVisibility(showPreviousButton ? VISIBLE : GONE);
                    // A tap creates a new backward navigation event; a listener is set only when
                    // the container is shown.
                    if (showPreviousButton)
                        prevContainer.setOnClickListener(new BackClickListener(this));
                    else
                        prevContainer.setVisibility(GONE);

                    nextContainer.setVisibility(showNextButton ? VISIBLE : GONE);
                    if (showNextButton)
                        nextContainer.setOnClickListener(new ForwardClickListener(this));
                    else
                        nextContainer.setVisibility(GONE);
                }
                default: break;
            }
        }
    }
}
