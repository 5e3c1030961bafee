/*
 * Module list item that carries one title, set in the constructor and final from then on.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public class TicketingListItem extends BaseModuleListItem {
    private final String title;

    public TicketingListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
