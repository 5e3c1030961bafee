/*
 * Carries the delayed start of a ticket-session load. WelcomePresenter.loadTicketSessions posts
 * this runnable with a 600 ms delay. When it runs, it asks the presenter's ticketingProvider for
 * sessions and passes a WelcomeTicketingCallback that reaches the presenter back through this
 * runnable.
 */
package nz.co.dradevex.sdk.features.welcome;

class WelcomeLoadRunnable
        implements Runnable
{
    final WelcomePresenter presenter;

    WelcomeLoadRunnable(WelcomePresenter paramWelcomePresenter)
    {
        this.presenter = paramWelcomePresenter;
    }

    @Override
    public void run()
    {
        this.presenter.ticketingProvider.loadSessions(new WelcomeTicketingCallback(this));
    }
}
