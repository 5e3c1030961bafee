/*
 * The calls the menu presenter makes on its view: showing destinations, redrawing items after a
 * selection change, and hiding the no-location banner.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import java.util.List;

import nz.co.dradevex.sdk.framework.menu.model.Destination;

public interface NavMenuView {

    void refreshItems();

    void hideNoLocationBanner();

    void showMenuItems(List<Destination> menuItems);
}
