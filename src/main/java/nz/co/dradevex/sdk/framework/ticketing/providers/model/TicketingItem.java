/*
 * Gson model of a ticketing entry, holding only the id and name read from the JSON keys.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import com.google.gson.annotations.SerializedName;

public class TicketingItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
