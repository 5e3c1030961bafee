/*
 * Presents the ticket-detail screen for a single event session. attachView binds the view through
 * the ProxyHolder proxy, records a screen view and reads the session from the launch bundle.
 * showHeader can only run after that, because it hands the stored session to the view. It also
 * builds the header arguments: a title, a black title colour and a hidden tab bar.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

import android.os.Bundle;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderArgs;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

public class SessionTicketsPresenter extends ProxyHolder<SessionTicketsView> {

    private final ResourceProvider stringResolver;
    private final ColorProvider colorProvider;
    /**
     * Left null until attachView reads it from the bundle, so showHeader must not run before
     * attachView.
     */
    private EventSession session;
    private final Analytics analytics;

    public SessionTicketsPresenter(ResourceProvider stringResolver,
                                   Analytics analytics,
                                   ColorProvider colorProvider) {
        super(SessionTicketsView.class, stringResolver);
        this.analytics = analytics;
        this.stringResolver = stringResolver;
        this.colorProvider = colorProvider;
    }

    public void attachView(SessionTicketsView view, Bundle bundle) {
        setProxy(view);
        analytics.trackScreen("ViewTicketScreen");
        // The key must match the "Event.Session" key that SingleTicketFragment writes.
        session = (EventSession) bundle.getParcelable("Event.Session");
        // A missing or non-parcelable entry fails fast here, so showHeader never passes a null
        // session to the view.
        if (session == null) {
            throw new IllegalArgumentException("Must provide event session");
        }
    }

    public void showHeader() {
        Bundle args = new Bundle();
        HeaderArgs.setTitle(args, stringResolver.getString(StringIds.single_ticket_expanded_title));
        HeaderArgs.setMainTitleColor(args, colorProvider.getColor(ColorResources.theme_black));
        HeaderArgs.setTabBarDisplayType(args, TourStopVisibility.Hidden);
        proxy.setHeaderArguments(args);
        // The header goes first, then the session; in the UI, the session call sets up the ticket
        // pager.
        proxy.setSession(session);
    }
}
