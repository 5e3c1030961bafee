package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.os.Bundle;
import android.view.View;

/**
 * A shared interface for header views that can be passed into the presenters.
 */
public interface HeaderContract {
    /**
     * Updates this header view's arguments and reconfigures the views appropriately.
     * @param args The arguments
     */
    void applyArguments(Bundle args);

    /**
     * Updates this header view's arguments without breaking state.
     * @param args The arguments
     */
    void updateArguments(Bundle args);

    /**
     * Retrieves the height of the header view.
     * @return The header height
     */
    int getHeaderHeight();

    /**
     * Retrieves the scroll position at which the header should disappear.
     * @return The position, should be a positive number or zero.
     */
    float getToolbarScrollThreshold();

    /**
     * Adds content views to the header views. For headers that have a title bar,
     * this method allows the content views to be nested within the title bar.
     * @param contentView The view to add
     */
    void addContentView(View contentView);

    /**
     * Sets the transition name of the image, if one is present.
     * Fine to no-op if the implementer has no images.
     * @param transitionName The transition name
     */
    void setImageTransitionName(String transitionName);

    /**
     * Sets a listener for view scroll and state changes.
     * @param listener The listener
     */
    void setListener(HeaderListener listener);

    /**
     * Notifies the header view that the content below it was scrolled.
     * @param scrollY The absolute scroll position of the content, relative to the first element
     */
    void onScrolled(int scrollY);

    /**
     * Hides the FAB, if there is one.
     */
    void hideFloatingAction();
}
