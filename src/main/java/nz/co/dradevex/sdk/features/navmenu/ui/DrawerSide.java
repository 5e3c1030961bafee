/*
 * Edge the drawer is on; NavMenuHostActivity uses it to pick the icon tint colour.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

public enum DrawerSide {
    Start, End
}
