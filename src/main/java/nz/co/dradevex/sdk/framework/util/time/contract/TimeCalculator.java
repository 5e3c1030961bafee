/*
 * Contract for time helpers: checking a moment against now, splitting an interval into a TimeSpan,
 * and formatting a duration as text.
 */
package nz.co.dradevex.sdk.framework.util.time.contract;

import nz.co.dradevex.sdk.framework.util.model.TimeSpan;

import org.joda.time.DateTime;

public interface TimeCalculator
{

    boolean isAfterNow(DateTime dateTime);

    DateTime now();

    TimeSpan timeBetween(DateTime dateTime, DateTime now);

    String formatDuration(int months, int days, int hours, int minutes);
}
