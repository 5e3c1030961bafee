/*
 * Static string and date helpers. formatDateTime renders a date in a given zone as an English
 * upper-case label: short weekday, short month, the day with a suffix from ordinalSuffix, then
 * "@", the 12-hour time with two-digit minutes and AM or PM.
 */
package nz.co.dradevex.sdk.framework.util;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

public final class DateTimeUtils
{
    public static boolean isEmpty(String string)
    {
        // Only null and length 0 count as empty; a blank string of spaces does not.
        return string == null || string.length() == 0;
    }

    /**
     * Converts a string to an empty String if the input was null
     *
     * @param string A nullable string
     * @return empty String or the original
     */
    public static String nullToEmpty(String string)
    {
        return (string == null) ? "" : string;
    }

    public static String formatDateTime(Date date, TimeZone tz)
    {
        try
        {
            DateTime dt = new DateTime(date, DateTimeZone.forTimeZone(tz));
            String month = dt.monthOfYear().getAsShortText(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
            String day = dt.dayOfMonth().getAsShortText(Locale.ENGLISH);
            String daySuffix = ordinalSuffix(day);
            String dayOfWeek = dt.dayOfWeek().getAsShortText(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
            // clockhourOfHalfday runs from 1 to 12, so both midnight and noon show as 12.
            String hour = String.valueOf(dt.get(DateTimeFieldType.clockhourOfHalfday()));
            String minute = dt.minuteOfHour().getAsText(Locale.ENGLISH);
            // Pads single-digit minutes, so minute 7 shows as "07".
            String minuteDisplay = minute.length() == 1 ? "0".concat(minute) : minute;
            String AmPm = dt.get(DateTimeFieldType.halfdayOfDay()) == 0 ? "AM" : "PM";
            return dayOfWeek + " " + month + " " + day + daySuffix + " @ " + hour + ":" + minuteDisplay + AmPm;
        }
        catch (Exception e)
        {
            // Any failure is printed and the method falls through to return an empty string.
            e.printStackTrace();
        }

        return "";
    }

    public static String ordinalSuffix(String day)
    {
        String suffix = "";
        // 11, 12 and 13 are checked first because they take "th" even though they end in 1, 2 and
        // 3.
        if (day.equals("11") || day.equals("12") || day.equals("13"))
        {
            suffix = "th";
        }
        else
        {
            // The checks below are separate ifs, but a string has one last character, so at most
            // one matches: "21" gives "st", "22" gives "nd", "30" gives "th". An empty string or
            // one ending in a non-digit returns "".
            if (day.endsWith("1")) suffix = "st";

            if (day.endsWith("2")) suffix = "nd";

            if (day.endsWith("3")) suffix = "rd";

            if (day.endsWith("0")
                || day.endsWith("4")
                || day.endsWith("5")
                || day.endsWith("6")
                || day.endsWith("7")
                || day.endsWith("8")
                || day.endsWith("9"))
                suffix = "th";
        }
        return suffix;
    }
}
