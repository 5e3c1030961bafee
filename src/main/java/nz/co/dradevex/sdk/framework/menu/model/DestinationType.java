/*
 * Kinds of menu destination, each set by exactly one Destination factory method.
 */
package nz.co.dradevex.sdk.framework.menu.model;

public enum DestinationType {
    Entity,
    Building,
    CustomGroupType,
    MyAccount,
    ExploreMap,
    TileHomepage,
    Panorama,
    Url
}
