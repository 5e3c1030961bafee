/*
 * Gson model of one ticket, linked to its event session and template and carrying a state string.
 * It is also Parcelable, so it can travel inside an EventSession parcel.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ticket implements Parcelable {
    public Ticket()
    {}

    @SerializedName("id")
    private String id;
    @SerializedName("event_session_id")
    private String eventSessionId;
    @SerializedName("event_template_id")
    private String eventTemplateId;
    @SerializedName("state")
    private String state;

    public String getId() {
        return id;
    }

    public String getEventSessionId() {
        return eventSessionId;
    }

    /**
     * Exact, case-sensitive match on the state string; a null state or any other value counts as
     * not redeemed.
     */
    public boolean isRedeemed() {
        return "redeemed".equals(state);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, session id, template id and state must match the reads in the
        // parcel constructor. Otherwise values land in the wrong fields.
        dest.writeString(id);
        dest.writeString(eventSessionId);
        dest.writeString(eventTemplateId);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Ticket> CREATOR = new TicketCreator();

    protected Ticket(Parcel in) {
        id = in.readString();
        eventSessionId = in.readString();
        eventTemplateId = in.readString();
        state = in.readString();
    }


    @Override
    public String toString() {
        return  "id=" + id + ", state=" + state;
    }
}
