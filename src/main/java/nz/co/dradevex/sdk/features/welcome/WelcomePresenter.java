/*
 * Drives the welcome popup. attachView passes the view to setProxy and records a screen view; the
 * other methods then update the view through proxy, so attachView must run first. start sets the
 * title, starts a delayed ticket-session load only when the user is signed in and the Ticketing
 * flag is on, and calls refreshItems at once. When sessions arrive, WelcomeTicketingCallback
 * stores them in sessions and calls refreshItems again, so the subtitle can become a countdown to
 * the next session. onItemClicked dispatches on the tapped item's action. The callbacks read
 * strings, ticketingProvider, context and sessions directly, which is why these fields are
 * package-private.
 */
package nz.co.dradevex.sdk.features.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.framework.util.IntentUtils;
import nz.co.dradevex.sdk.framework.util.model.TimeSpan;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

import org.joda.time.DateTime;

public class WelcomePresenter extends ProxyHolder<WelcomeView>
{
    /**
     * This field supplies the signed-in state and the first name used in the title.
     */
    private final PresenterHost account;
    private final Analytics tracker;
    final ResourceProvider strings;
    final SessionLoadCallback ticketingProvider;
    private final TimeCalculator dateHelper;
    private final FeatureProvider ticketingConfig;
    final Context context;
    private final EntityRequester entityProvider;
    /**
     * This holds the list last passed to showItems. onItemClicked indexes it, so a clicked
     * position must refer to this same list.
     */
    private List<WelcomeItem> items;
    /**
     * Sessions stay null until WelcomeTicketingCallback.onSessionsLoaded sets them; while null,
     * findNextSessionSubtitle falls back to the default subtitle.
     */
    List<EventSession> sessions;

    public WelcomePresenter(Context paramContext, PresenterHost paramPresenterHost, Analytics paramAnalyticsLoggingAPI, ResourceProvider paramResourceManager, SessionLoadCallback paramTicketingProvider, TimeCalculator paramTimeUtil, FeatureProvider paramTicketingConfig, EntityRequester paramEntityProvider)
    {
        super(WelcomeView.class, paramResourceManager);
        this.context = paramContext;
        this.account = paramPresenterHost;
        this.tracker = paramAnalyticsLoggingAPI;
        this.strings = paramResourceManager;
        this.ticketingProvider = paramTicketingProvider;
        this.dateHelper = paramTimeUtil;
        this.ticketingConfig = paramTicketingConfig;
        this.entityProvider = paramEntityProvider;
    }

    public void attachView(WelcomeView paramPresenter)
    {
        this.setProxy(paramPresenter);
        // The screen view is tracked on every attachView call.
        this.tracker.trackScreen("RallaVoWelcomePopup");
    }

    /**
     * Fills the popup. It hides the content, picks the title by the account's isSignedIn, then
     * refreshes the items.
     */
    public void start()
    {
        // The callbacks in WelcomeSessionCallback and WelcomeTicketingCallback set the content
        // visible again.
        this.proxy.setContentVisible(false);

        // When isSignedIn is true, the title includes the account first name. Ticket sessions are
        // fetched only if the Ticketing flag is on.
        if (this.account.isSignedIn())
        {
            this.proxy.setTitle(this.strings.getFormattedString(StringIds.welcome_popup_main_title_signed_in, new Object[]{this.account.getFirstName()}));

            if (this.ticketingConfig.isFeatureEnabled(FeatureFlag.Ticketing))
            {
                this.loadTicketSessions();
            }
            else
            {
                this.showDefaultSubtitle();
            }
        }
        else
        {
            this.proxy.setTitle(this.strings.getString(StringIds.welcome_popup_main_title_default));
            this.showDefaultSubtitle();
        }

        // This runs before any delayed load finishes. On a first start, sessions is still null, so
        // the items are built for the no-countdown case; the session callback later calls
        // refreshItems again.
        this.refreshItems();
    }


    public void onDismissClicked()
    {
        this.proxy.dismiss();
    }

    public void onItemClicked(int paramInt)
    {
        // start must have run so that items is set, and paramInt must be a valid index into it.
        WelcomeItem localWelcomeItem = this.items.get(paramInt);
        switch (localWelcomeItem.getAction())
        {
            case OpenActivity:
                Intent localIntent = new Intent(this.context, localWelcomeItem.getActivityClass());
                localIntent.putExtras(localWelcomeItem.getExtras());
                this.proxy.launchIntent(localIntent);
                break;
            case OpenBrowser:
                Intent localIntent2 = IntentUtils.createViewIntent(localWelcomeItem.getUrl());
                // When createViewIntent returns null, nothing is launched.
                if (localIntent2 != null)
                {
                    this.proxy.launchIntent(localIntent2);
                }
                break;
            case OpenEntity:
                // The uid is passed first here, but openEntity hands type then uid to
                // loadEntityByKey.
                this.openEntity(localWelcomeItem.getEntityUid(), localWelcomeItem.getEntityType());
                break;
            default:
                break;
        }
    }

    final void refreshItems()
    {
        String str = this.findNextSessionSubtitle();
        // findNextSessionSubtitle may already have set the default subtitle. The ticket message
        // replaces it only when a countdown string came back, and the same flag selects which item
        // set getItems returns.
        boolean bool = !DateTimeUtils.isEmpty(str);
        if (bool)
        {
            this.proxy.setSubtitle(this.strings.getFormattedString(StringIds.welcome_popup_ticket_message, new Object[]{str}));
        }
        this.items = this.ticketingConfig.getRallaVoWelcomePopup().getItems(bool);
        this.proxy.showItems(this.items);
    }

    private void openEntity(String paramString1, String paramString2)
    {
        // WelcomeSessionCallback later sets the content visible and either launches the entity
        // screen or shows a network error.
        this.proxy.showLoading();
        // The argument order is entity type, then entity uid.
        this.entityProvider.loadEntityByKey(paramString2, paramString1, new WelcomeSessionCallback(this));
    }

    private String findNextSessionSubtitle()
    {
        if (this.sessions == null)
        {
            this.showDefaultSubtitle();
            return null;
        }
        // The sort is done in place on the list the ticketing provider delivered. The comparator
        // puts sessions without a start date last.
        Collections.sort(this.sessions, new EventSessionComparator(this));
        Iterator localIterator = this.sessions.iterator();
        EventSession localEventSession;
        // first session, in start order, that is still ahead
        do
        {
            if (!localIterator.hasNext())
            {
                localEventSession = null;
                break;
            }
            localEventSession = (EventSession) localIterator.next();
        }
        while (!this.dateHelper.isAfterNow(new DateTime(localEventSession.getStartDate())));
        if (localEventSession != null)
        {
            Date localDate = localEventSession.getStartDate();
            if (localDate == null)
            {
                return null;
            }
            TimeSpan localTimePeriod = this.dateHelper.timeBetween(this.dateHelper.now(), new DateTime(localDate));
            // For example, a session 2 days and 3 hours away has 0 months, so a countdown is
            // formatted. A session 1 month and 4 days away gets the default subtitle and null
            // instead.
            if (localTimePeriod.getMonths() > 0)
            {
                this.showDefaultSubtitle();
                return null;
            }
            // Months are zero here, so days, hours and minutes make up the countdown.
            return this.dateHelper.formatDuration(localTimePeriod.getMonths(), localTimePeriod.getDays(), localTimePeriod.getHours(), localTimePeriod.getMinutes());
        }
        // When no session starts after now, the default subtitle is shown.
        this.showDefaultSubtitle();
        return null;
    }

    private void loadTicketSessions()
    {
        this.proxy.showLoading();
        // A Handler created with no arguments posts to the calling thread's Looper, so this must
        // run on a thread that has one. The load itself starts 600 ms later.
        new Handler().postDelayed(new WelcomeLoadRunnable(this), 600L);
    }

    final void showDefaultSubtitle()
    {
        // This is the fallback subtitle, shared by start, findNextSessionSubtitle and
        // WelcomeTicketingCallback.onError.
        this.proxy.setSubtitle(this.strings.getString(StringIds.welcome_popup_subtitle));
    }
}
