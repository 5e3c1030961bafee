/*
 * Binds a ticketing section row by showing the item's title in a single text view. The layout id
 * comes from getLayoutId.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.TicketingListItem;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

public class TicketSectionViewHolder extends ModuleViewHolder {

    private final TextView ticketText;

    public static int getLayoutId() {
        return LayoutIds.module_ticket_section;
    }

    public TicketSectionViewHolder(View itemView) {
        super(itemView);
        // The text view is looked up once here and reused on every bind of a recycled row.
        ticketText = ButterKnife.findById(this.itemView, ViewIds.module_ticket_section_text);
    }

    @Override
    public void bind(BaseModuleListItem item, final int itemPos) {
        TicketingListItem ticketingItem = (TicketingListItem) item;
        ticketText.setText(ticketingItem.getTitle());
    }
}
