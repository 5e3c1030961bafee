/*
 * TimeCalculator built on Joda-Time. It checks moments against the system clock, splits the
 * interval between two DateTimes into a TimeSpan, and renders a short duration string from unit
 * words supplied by the ResourceProvider.
 */
package nz.co.dradevex.sdk.framework.util.time;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.model.TimeSpan;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.Years;

public class DefaultTimeCalculator implements TimeCalculator
{
    private final ResourceProvider resourceProvider;

    public DefaultTimeCalculator(ResourceProvider resourceProvider)
    {
        this.resourceProvider = resourceProvider;
    }
    
    @Override
    public boolean isAfterNow(DateTime dateTime)
    {
        // A null argument gives false rather than an exception.
        return dateTime != null && dateTime.isAfter(now());
    }

    @Override
    public DateTime now()
    {
        return DateTime.now();
    }

    @Override
    public TimeSpan timeBetween(DateTime dateTime, DateTime now)
    {
        // Each field is computed on its own: years, months and days are totals for the whole
        // interval, while hours and minutes are the remainders inside a Period. From 10:50 to
        // 11:10 the next day this gives days 1, hours 0, minutes 20. A start after now gives
        // negative values.
        int years = Years.yearsBetween(dateTime, now).getYears();
        int months = Months.monthsBetween(dateTime, now).getMonths();
        // Both ends are moved to midnight so that days counts date changes: 23:50 to 00:10 the
        // next day gives 1.
        int days = Days.daysBetween(dateTime.withTimeAtStartOfDay(), now.withTimeAtStartOfDay()).getDays();
        Period period = new Period(dateTime, now);
        int hours = period.getHours();
        int minutes = period.getMinutes();

        return new TimeSpan(years, months, days, hours, minutes);
    }

    @Override
    public String formatDuration(int months, int days, int hours, int minutes) {
        StringBuilder sb = new StringBuilder();
        // Only the largest positive unit of months or days is printed. Hours and minutes are
        // printed together only when both months and days are zero or less. For (0, 0, 2, 5) the
        // result is "2 " + hour word + plural + " 5 " + minute word + plural; with all four values
        // zero the result is "".
        if (months > 0) {
            sb.append(months).append(" ");
            sb.append(resourceProvider.getString(StringIds.format_date_month));
            if (months > 1) sb.append(resourceProvider.getString(StringIds.format_plural));
        } else if (days > 0) {
            sb.append(days).append(" ");
            sb.append(resourceProvider.getString(StringIds.format_date_day));
            if (days > 1) sb.append(resourceProvider.getString(StringIds.format_plural));
        } else {
            if (hours > 0) {
                sb.append(hours).append(" ");
                sb.append(resourceProvider.getString(StringIds.format_date_hour));
                if (hours > 1) sb.append(resourceProvider.getString(StringIds.format_plural));
                sb.append(" ");
            }
            if (minutes > 0) {
                sb.append(minutes).append(" ");
                sb.append(resourceProvider.getString(StringIds.format_date_minute));
                if (minutes > 1) sb.append(resourceProvider.getString(StringIds.format_plural));
            }
        }
        return sb.toString();
    }
}
