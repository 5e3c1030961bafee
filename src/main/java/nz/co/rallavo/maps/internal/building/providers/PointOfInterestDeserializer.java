/*
 * Builds a point of interest from one marker JSON object. Gson calls it for each element when
 * FloorMarkersCallback parses a floor's markers. marker_uid is required, and a missing or null uid
 * raises JsonParseException. Every other field is optional and is set only when it is present and
 * not JSON null. The type text is upper-cased and matched against eMarkerType names, and unknown
 * text falls back to POI. The story image and story uid go into the point's custom data, stored
 * under their JSON field names.
 */
package nz.co.rallavo.maps.internal.building.providers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import nz.co.rallavo.maps.RallaVoMarkerOptions.eMarkerType;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

/**
 * JsonDeserializer class to parse a RallaVoPointOfInterest in the JSON format. Used when parsing building floor markers.
 */
class PointOfInterestDeserializer implements JsonDeserializer
{

    /**
     * Delegates to parseInterest; the type and context arguments are not used there.
     */
    @Override
    public RallaVoPointOfInterest deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException
    {
        return parseInterest(json, type, context);
    }

    public RallaVoPointOfInterest parseInterest(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException
    {
        // getAsJsonObject throws IllegalStateException when the element is not an object, and
        // FloorMarkersCallback treats that as a failed floor.
        JsonObject jsonObject = json.getAsJsonObject();
        RallaVoPointOfInterest poi = new RallaVoPointOfInterest();
        JsonElement uidElement = jsonObject.get("marker_uid");
        JsonElement element = jsonObject.get("type");
        JsonElement nameElement = jsonObject.get("name");
        // coordinates is read before the uid check. If the key is absent or JSON null, it is
        // skipped.
        JsonElement coordinatesElement = jsonObject.get("coordinates");
        JsonObject coordinates = coordinatesElement == null || coordinatesElement.isJsonNull() ? null : coordinatesElement.getAsJsonObject();
        JsonElement iconUrlElement = jsonObject.get("marker_icon_url");
        JsonElement storyImageElement = jsonObject.get("story_image");
        JsonElement storyUidElement = jsonObject.get("story_uid");
        // A missing uid rejects the whole marker, and through the callback the whole floor.
        if(uidElement == null || uidElement.isJsonNull()) {
            throw new JsonParseException("RallaVoPointOfInterest uid required.");
        }
        poi.setUid(uidElement.getAsString());

        if(element != null && !element.isJsonNull()) {
            try {
                // The match is by enum constant name after upper-casing, so "poi" becomes POI,
                // while text matching no constant throws IllegalArgumentException and falls back
                // to POI.
                poi.setType(eMarkerType.valueOf(element.getAsString().toUpperCase()));
            } catch(IllegalArgumentException e) {
                poi.setType(eMarkerType.POI);
            }

        }
        if(nameElement != null && !nameElement.isJsonNull()) {
            poi.setName(nameElement.getAsString());
        }

        if(iconUrlElement != null && !iconUrlElement.isJsonNull()) {
            poi.setIconUrl(iconUrlElement.getAsString());
        }

        if(element != null && !element.isJsonNull()) {

            try {
                poi.setType(eMarkerType.valueOf(element.getAsString().toUpperCase()));
            } catch(IllegalArgumentException e) {
                poi.setType(eMarkerType.POI);
            }

        }

        if(coordinates != null && !coordinates.isJsonNull()) {
            // Once coordinates is present, both x and y are read with getAsInt, so the object must
            // carry both keys as numbers.
            poi.setCoordinates(new TriceCoordinate(coordinates.get("x").getAsInt(), coordinates.get("y").getAsInt()));
        }

        if(storyImageElement != null && !storyImageElement.isJsonNull()) {
            // The custom data key equals the JSON field name, so readers can look the value up by
            // "story_image".
            poi.getCustomData().addCustomData(storyImageKey, storyImageElement.getAsString());
        }

        if(storyUidElement != null && !storyUidElement.isJsonNull()) {
            poi.getCustomData().addCustomData(storyUidKey, storyUidElement.getAsString());
        }

        return poi;
    }

    /**
     * Custom data keys, equal to the JSON field names they come from.
     */
    private static final String storyUidKey = "story_uid";
    private static final String storyImageKey = "story_image";

}
