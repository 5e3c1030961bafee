/*
 * Drives the session list screen. It binds a view, shows loading on refresh and asks the session
 * source to load, with a new SessionListCallback that reports back through this presenter's proxy.
 */
package nz.co.dradevex.sdk.features.tickets.sessions;

import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;

public class SessionListPresenter extends ProxyHolder<SessionListView> {

    /**
     * Package-private so that SessionListCallback can resolve the section header titles.
     */
    final ResourceProvider stringResolver;
    private final SessionLoadCallback sessionProvider;

    public SessionListPresenter(ResourceProvider stringResolver, SessionLoadCallback sessionProvider) {
        super(SessionListView.class, stringResolver);
        this.sessionProvider = sessionProvider;
        this.stringResolver = stringResolver;
    }

    public void attachView(SessionListView view) {
        setProxy(view);
    }

    public void refresh() {
        proxy.showLoading();
        loadSessions();
    }

    /**
     * Unlike refresh, this does not show the loading indicator, although the callback still hides
     * it.
     */
    public void loadSessions() {
        sessionProvider.loadSessions(new SessionListCallback(this));

    }
}
