/*
 * One dated session of an event, read from JSON by Gson, holding its tickets, a display name and a
 * time zone. Upcoming sessions sort first, then earlier start dates, then sessions with unredeemed
 * tickets before fully redeemed ones, then by name. formattedStartDate is computed only by
 * setTimeZone or read back from a parcel. isPast and sorting also read timeZone. The parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class EventSession extends BaseModuleListItem implements Parcelable, Comparable {
    @SerializedName("id")
    private String id;
    @SerializedName("event_template_id")
    private String eventTemplateId;
    @SerializedName("start_datetime")
    private Date startDate;

    private TimeZone timeZone;

    private List<Ticket> tickets;

    private String name;

    public static final Parcelable.Creator<EventSession> CREATOR = new EventSessionCreator();

    @Override
    public int compareTo(Object another) {
        return compareSessions((EventSession) another);
    }

    /**
     * Past sessions sort after upcoming ones whatever their dates. For example, a session from
     * yesterday compared with one tomorrow gives 1, so tomorrow's comes first. Both sessions need
     * a non-null startDate, tickets list and name when those tie-breaks are reached.
     */
    public int compareSessions(EventSession another) {
        int result = -1;
        if (another.isPast() != isPast()) {
            result = isPast() ? 1 : -1;
        } else {
            // Sort by date
            if (startDate.before(another.startDate)) {
                result = -1;
            } else if (startDate.after(another.startDate)) {
                result = 1;
            } else if (allTicketsRedeemed() != another.allTicketsRedeemed()) {
                result = allTicketsRedeemed() ? 1 : -1;
            } else {
                result = name.compareTo(another.name);
            }
        }
        return result;
    }

    /**
     * Setting the zone also reformats the start date in it, which keeps formattedStartDate in step
     * with timeZone.
     */
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        formattedStartDate = DateTimeUtils.formatDateTime(this.startDate, this.timeZone);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedName() {
        return DateTimeUtils.nullToEmpty(name);
    }

    public void addTicket(Ticket ticket) {
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        tickets.add(ticket);
    }

    public String getId() {
        return id;
    }

    public String getEventTemplateId() {
        return eventTemplateId;
    }

    /**
     * A null list gives a new empty list that is not stored, so adding to it does not change this
     * session; addTicket creates and stores the list.
     */
    public List<Ticket> getTickets() {
        return tickets == null ? new ArrayList<Ticket>() : tickets;
    }

    @Override
    public String toString() {
        return "timeZone=" + timeZone + ", startDate=" + startDate + ", name=" + name;
    }

    /**
     * A session is past only once its start is before midnight today in its own zone. A session
     * that started at 09:00 today is not past at 18:00, but one that started at 23:00 yesterday
     * is.
     */
    public boolean isPast() {
        // Compare against midnight today in the event's time zone
        Calendar cal = Calendar.getInstance(timeZone);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return startDate.getTime() < cal.getTimeInMillis();
    }

    /**
     * Falls back to the current time when no start date is set. isPast and the sort read the field
     * directly instead.
     */
    public Date getStartDate() {
        return startDate == null ? new Date() : startDate;
    }

    /**
     * Reads the tickets field directly, so the list must not be null. An empty list counts as all
     * redeemed (0 == 0), and 2 redeemed out of 3 gives false.
     */
    public boolean allTicketsRedeemed() {
        int redeemedCount = 0;
        for (Ticket ticket : tickets) {
            redeemedCount = ticket.isRedeemed() ? redeemedCount + 1 : redeemedCount;
        }
        return redeemedCount == tickets.size();
    }

    private String formattedStartDate;

    public String getFormattedStartDate() {
        return DateTimeUtils.nullToEmpty(formattedStartDate);
    }


    /**
     * Reads fields in the same order writeToParcel writes them. startDate and timeZone are
     * parcelled too, so the copy keeps them.
     */
    protected EventSession(Parcel in) {
        id = in.readString();
        eventTemplateId = in.readString();
        // A null tickets list written by writeTypedList reads back as null, so the copy keeps the
        // same state as the original.
        tickets = in.createTypedArrayList(Ticket.CREATOR);
        name = in.readString();
        formattedStartDate = in.readString();
        startDate = (Date) in.readSerializable();
        timeZone = (TimeZone) in.readSerializable();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(eventTemplateId);
        dest.writeTypedList(tickets);
        dest.writeString(name);
        dest.writeString(formattedStartDate);
        dest.writeSerializable(startDate);
        dest.writeSerializable(timeZone);
    }
}
