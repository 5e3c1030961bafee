/*
 * Names the two directions a navigation event can carry.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

public enum NavigationDirection {
    ForwardNavigation,
    BackNavigation,
}
