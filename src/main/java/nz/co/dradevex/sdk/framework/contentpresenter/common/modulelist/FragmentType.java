/*
 * Kinds of screen a content presenter can show, passed through bundles as serializable values.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

public enum FragmentType {
    Entity,
    Highlights,
    SignIn,
    Profile,
    TourStop,
    Map,
    Tagging,
    ExploreMap,
    TileHomepage,
    Panorama,
    Url,
    SessionTickets
}
