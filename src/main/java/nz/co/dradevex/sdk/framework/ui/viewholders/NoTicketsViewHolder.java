/*
 * Shows a card for a user with no tickets; tapping it opens a buy-tickets URL after a delay. The
 * URL is looked up from string resources once per holder, in the constructor. bind wires a
 * DelayedBuyTicketsClickListener whose BuyTicketsTask reads buyTicketsUrl from this holder when it
 * runs.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

public class NoTicketsViewHolder extends ModuleViewHolder {

    /**
     * Java runs this initializer after super(itemView) returns and before the constructor body, so
     * it is set by the time the constructor looks up the buy-tickets string.
     */
    private final ResourceProvider strings = SdkApplication.getComponent().getResourceProvider();

    /**
     * Final and read once per holder, so rebinding never changes it. BuyTicketsTask throws when it
     * is empty.
     */
    final String buyTicketsUrl;

    private final TextView messageText;
    private final View container;

    public static int getLayoutRes() {
        return LayoutIds.module_no_tickets;
    }

    public NoTicketsViewHolder(View itemView) {
        super(itemView);
        messageText = (TextView) ButterKnife.findById(itemView, ViewIds.module_no_tickets_text);
        container = ButterKnife.findById(itemView, ViewIds.module_no_tickets_container);
        buyTicketsUrl = strings.getString(StringIds.buy_tickets_url);
    }

    @Override
    public void bind(BaseModuleListItem listItem, int position) {
        // The list item and position are unused, since the card's content is fixed.
        setDescription("");

        setTitle(strings.getString(StringIds.module_no_tickets_title));

        messageText.setText(strings.getString(StringIds.module_no_tickets_tap_here_to_purchase_tickets));

        // A new listener is created on each bind. The delay and the URL check both happen only
        // when the card is tapped.
        container.setOnClickListener(new DelayedBuyTicketsClickListener(this));
    }

}
