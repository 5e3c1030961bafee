/*
 * Gson-serialised request body holding a device description, an optional coordinate string, a UTC
 * timestamp taken at construction and caller-supplied JSON. Only setUserData and updateLocation
 * change it after construction.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;
import android.location.Location;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nz.co.rallavo.shared.device.model.Device;

public class RequestPayload {
    @SerializedName("geo")
    private String  geo      = null;
    @SerializedName("device")
    private Device  device      = null;
    @SerializedName("utc_time")
    private String  utcTime     = null;
    @SerializedName("user_data")
    private JsonObject userData = null;

    public RequestPayload(
            Context context, Location location) {
        super();

        // Without a location, geo stays null and Gson's default settings omit it from the output;
        // with one, latitude 12.5 and longitude -3.25 become "12.5, -3.25".
        if (location != null) {
            geo = String.format("%s, %s", location.getLatitude(), location.getLongitude());
        }

        device = new Device(context);

        // The pattern gives a compact basic-format timestamp with a literal Z, and the UTC time
        // zone set below makes that Z accurate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        simpleDateFormat.setLenient(false);
        utcTime = simpleDateFormat.format(new Date());

        userData = new JsonObject();
    }

    public void setUserData(final String json){
        if(json != null){
            final JsonParser parser = new JsonParser();
            // The cast throws ClassCastException when the JSON is valid but not an object, for
            // example an array; a null argument keeps the empty object.
            userData = (JsonObject) parser.parse(json);
        }
    }

    public String toJson () {
        return new GsonBuilder().create().toJson(this);
    }

    public String getGeo() {
        return geo;
    }

    public void updateLocation(final Location location) {
        if (location != null) {
            geo = String.format("%s, %s", location.getLatitude(), location.getLongitude());
        }
    }
}
