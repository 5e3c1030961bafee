/*
 * Fills one ticket page from a launch bundle holding a session and a zero-based ticket index.
 * attachView binds the view and immediately loads the ticket, so the view must be ready to receive
 * values when attachView is called. The page shows the date and name, falling back to default
 * strings when either is empty. It also shows or hides the redeemed label, sets a one-based
 * "n/total" counter and loads a QR code image URL built from the API base URL.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.Ticket;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class SingleTicketPresenter extends ProxyHolder<SingleTicketView> {

    private final ResourceProvider stringResolver;
    private final ApiConfig apiConfig;

    public SingleTicketPresenter(ResourceProvider stringResolver, ApiConfig apiConfig) {
        super(SingleTicketView.class, stringResolver);
        this.stringResolver = stringResolver;
        this.apiConfig = apiConfig;
    }

    public void attachView(SingleTicketView view, Bundle bundle) {
        setProxy(view);
        loadTicket(bundle);
    }

    private void loadTicket(Bundle bundle) {
        EventSession session = (EventSession) bundle.getParcelable("Event.Session");
        // A missing key reads as 0, so the first ticket is used in that case.
        int position = bundle.getInt("Ticket.Position");
        if (session == null) {
            throw new IllegalArgumentException("Must provide event session");
        }
        // An index outside the ticket list makes this get throw before anything is shown.
        Ticket ticket = session.getTickets().get(position);
        if (!DateTimeUtils.isEmpty(session.getFormattedStartDate())) {
            proxy.setTicketDate(session.getFormattedStartDate());
        } else {
            proxy.setTicketDate(stringResolver.getString(StringIds.module_profile_tickets_no_date_default));
        }
        if (!DateTimeUtils.isEmpty(session.getFormattedName())) {
            proxy.setTicketName(session.getFormattedName());
        } else {
            proxy.setTicketName(stringResolver.getString(StringIds.module_profile_tickets_no_name_default));
        }
        if (ticket.isRedeemed()) {
            proxy.setRedeemedVisibility(View.VISIBLE);
        } else {
            proxy.setRedeemedVisibility(View.GONE);
        }
        // The stored index is zero-based but the counter is one-based. For example, index 2 in a
        // list of 5 tickets displays "3/5".
        position++;
        proxy.setPosition(position + "/" + session.getTickets().size());
        String url = apiConfig.getBaseUrl() + "/ticket/" + ticket.getId() + "/qrcode?size=300";
        proxy.loadImage(url);
    }
}
