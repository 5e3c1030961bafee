package nz.co.dradevex.sdk.framework.util.model;

/**
 * The time between two instants as separate totals of years, months, days, hours and minutes.
 */
public class TimeSpan {

    private final int months;
    private final int days;
    private final int hours;
    private final int minutes;

    public TimeSpan(int years, int months, int days, int hours, int minutes) {
        this.months = months;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getMonths() {
        return months;
    }

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }
}
