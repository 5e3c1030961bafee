package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

/**
 * A listener that monitors views for state changes.
 * Different header views notify varying subsets of these events.
 */
public interface HeaderListener {
    /**
     * Notifies that the header view has finished a pending layout pass.
     */
    void onLayoutComplete();

    /**
     * Notifies of a scroll position for the content.
     * @param newPos New scroll position, in pixels
     */
    void onScroll(int newPos);

    /**
     * Notifies that the header view has finished rendering its content,
     * and is requesting that the content be shown.
     */
    void onContentReady();

    /**
     * Notifies that the header view has revealed the content.
     */
    void onContentRevealed();

    /**
     * Notifies that the header view has hidden the content.
     */
    void onContentHidden();
}
