/*
 * Receives the result of the ticket-session load started by WelcomeLoadRunnable and reaches
 * WelcomePresenter through that runnable. On success it stores the sessions and rebuilds the
 * subtitle and items. On error it shows the default subtitle and a network error, then rebuilds
 * with whatever sessions the presenter already held.
 */
package nz.co.dradevex.sdk.features.welcome;

import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionListener;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

class WelcomeTicketingCallback
        implements SessionListener
{
    final WelcomeLoadRunnable runnable;

    WelcomeTicketingCallback(WelcomeLoadRunnable paramWelcomeLoadRunnable)
    {
        this.runnable = paramWelcomeLoadRunnable;
    }

    @Override
    public void onError()
    {
        this.runnable.presenter.proxy.setContentVisible(true);
        // The default subtitle is set first. The refreshItems call below replaces it only if
        // sessions from an earlier load still produce a countdown.
        this.runnable.presenter.showDefaultSubtitle();
        this.runnable.presenter.proxy.showError(this.runnable.presenter.strings.getString(StringIds.welcome_popup_network_error));
        this.runnable.presenter.refreshItems();
    }

    @Override
    public void onSessionsLoaded(List<EventSession> sessions)
    {
        // The list must be stored before refreshItems runs, because findNextSessionSubtitle reads
        // the sessions field.
        this.runnable.presenter.sessions = sessions;
        this.runnable.presenter.proxy.setContentVisible(true);
        this.runnable.presenter.refreshItems();
    }

}
