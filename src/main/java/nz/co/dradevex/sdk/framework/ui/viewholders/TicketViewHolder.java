/*
 * Renders one event session as a collapsed ticket card: name and date, the ticket count, a
 * redeemed overlay, and a background colour that marks past sessions. Name and date fall back to
 * default texts when empty. bind stores the session and attaches a SessionTicketsClickListener
 * built from this holder. Each visual state is set in both branches, so a later bind replaces
 * whatever an earlier one left.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class TicketViewHolder extends ModuleViewHolder {

    /**
     * Both providers are taken from the SDK component when the holder is built.
     */
    private ResourceProvider strings = SdkApplication.getComponent().getResourceProvider();
    private ColorProvider colors = SdkApplication.getComponent().getColorProvider();

    private TextView nameText;
    private TextView dateText;
    private RelativeLayout rootLayout;
    private View redeemedOverlay;
    private TextView quantityText;
    private CardView cardView;
    /**
     * Replaced on every bind, so anything given this holder sees the session from the latest bind.
     */
    EventSession session;

    public static int getLayoutRes() {
        return LayoutIds.module_single_ticket_collapsed;
    }

    public TicketViewHolder(Context context, View itemView) {
        super(itemView);
        nameText = (TextView) ButterKnife.findById(itemView, ViewIds.module_profile_tickets_ticket_name);
        dateText = (TextView) ButterKnife.findById(itemView, ViewIds.module_profile_tickets_ticket_date);
        rootLayout = (RelativeLayout) ButterKnife.findById(itemView, ViewIds.module_profile_tickets_root);
        redeemedOverlay = ButterKnife.findById(itemView, ViewIds.redeemed_overlay);
        quantityText = (TextView) ButterKnife.findById(itemView, ViewIds.module_profile_tickets_ticket_quantity);
        cardView = (CardView) ButterKnife.findById(itemView, ViewIds.module_profile_tickets_card_view);
    }

    @Override
    public void bind(BaseModuleListItem listItem, int position) {
        // The cast is unchecked, so the adapter must give this holder only EventSession items, or
        // a ClassCastException follows.
        session = (EventSession) listItem;
        // getFormattedStartDate is called twice, once to test and once to show. A value that
        // DateTimeUtils.isEmpty reports empty falls back to the default date text.
        if (!DateTimeUtils.isEmpty(session.getFormattedStartDate())) {
            dateText.setText(session.getFormattedStartDate());
        } else {
            dateText.setText(strings.getString(StringIds.module_profile_tickets_no_date_default));
        }

        // The name uses the same empty-check fallback, with its own default text.
        if (!DateTimeUtils.isEmpty(session.getFormattedName())) {
            nameText.setText(session.getFormattedName());
        } else {
            nameText.setText(strings.getString(StringIds.module_profile_tickets_no_name_default));
        }

        // The count is appended straight after the quantifier text with no separator. If the
        // quantifier were "x" and the session held three tickets, the text would read "x3".
        quantityText.setText(strings.getString(StringIds.module_profile_tickets_ticket_quantifier)+ session.getTickets().size());
        // Made visible on every bind whatever the count, including zero.
        quantityText.setVisibility(View.VISIBLE);

        // The overlay shows only when the session reports every ticket redeemed. Otherwise it is
        // GONE, so it takes no space.
        if (session.allTicketsRedeemed()) {
            redeemedOverlay.setVisibility(View.VISIBLE);
        } else {
            redeemedOverlay.setVisibility(View.GONE);
        }

        // Past sessions get their own background colour, and every other session uses the normal
        // card background.
        if (session.isPast()) {
            cardView.setCardBackgroundColor(colors.getColor(ColorResources.past_background_color));
        } else {
            cardView.setCardBackgroundColor(colors.getColor(ColorResources.module_card_background));
        }

        // A new listener is created on each bind and is given the holder, not the session.
        rootLayout.setOnClickListener(new SessionTicketsClickListener(this));
    }
}
