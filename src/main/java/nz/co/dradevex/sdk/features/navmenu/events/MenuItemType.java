/*
 * Kinds of menu selection, plus a menu back press, that a MenuItemEvent can carry as its type.
 */
package nz.co.dradevex.sdk.features.navmenu.events;

public enum MenuItemType {

    EntityListItemSelected, MapListItemSelected, MyAccountSelected,MenuItemBackPress, BasicGroupTypeSelected, ExploreMapSelected,
    TileHomepageSelected, PanoramaSelected, UrlItemSelected
}
