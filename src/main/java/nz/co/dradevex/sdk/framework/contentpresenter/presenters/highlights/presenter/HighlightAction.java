/*
 * Lists the one kind of highlight interaction that a selection event can carry.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

public enum HighlightAction {
    ActionButtonOrTileSelected
}
