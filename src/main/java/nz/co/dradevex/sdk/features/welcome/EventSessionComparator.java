/*
 * Orders EventSession objects by start date, earliest first, for the sort in
 * WelcomePresenter.findNextSessionSubtitle. It implements the raw Comparator, so compare casts
 * both arguments and throws ClassCastException for anything that is not an EventSession.
 */
package nz.co.dradevex.sdk.features.welcome;

import java.util.Comparator;
import java.util.Date;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

class EventSessionComparator
        implements Comparator
{
    final WelcomePresenter presenter;

    EventSessionComparator(WelcomePresenter paramWelcomePresenter)
    {
        this.presenter = paramWelcomePresenter;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareSessions((EventSession) obj, (EventSession) obj1);
    }

    public int compareSessions(EventSession eventsession, EventSession eventsession1)
    {
        Date date = eventsession.getStartDate();
        Date date1 = eventsession1.getStartDate();
        // A session with no start date sorts after every dated session.
        if (date != null && date1 != null)
        {
            return date.compareTo(date1);
        } else
        {
            // For example, if only the first date is null the result is 1, if only the second is
            // null it is -1, and if both are null it is 0.
            return date == null ? (date1 == null ? 0 : 1) : -1;
        }
    }
}
