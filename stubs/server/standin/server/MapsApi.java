// Stand-in for the servers that can't be had: the maps API (v1 form posts at beta.service.example/api/1.0.0/, v2 at
// service.example/api/v2/): buildings, floors, markers and room info from the "maps" part of seed.json, for the
// accounts it lists.
package standin.server;

import static standin.server.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

final class MapsApi {
    private static final String MEDIA = "https://beta.service.example/media/";
    private final JsonObject data;

    MapsApi(JsonObject data) {
        this.data = data;
    }

    /** POST maps/building-list, maps/building (?room_info), maps/markers (?portal_info). */
    Reply v1(Req r, String path) {
        if (!r.method.equals("POST")) {
            return fail(405, "Only POST is served");
        }
        if (!known(last(r, "username"), last(r, "api_key"))) {
            return fail(401, "Unknown username or API key");
        }
        if (last(r, "sdk_version") == null) {
            return fail(400, "sdk_version is required");
        }
        JsonObject output = new JsonObject();
        if (path.equals("maps/building-list")) {
            JsonArray briefs = new JsonArray();
            for (JsonElement b : data.getAsJsonArray("buildings")) {
                briefs.add(building(b.getAsJsonObject(), false));
            }
            output.add("buildings", briefs);
            return ok(output);
        }
        JsonObject building = find(data.getAsJsonArray("buildings"), "building_uid", r.p("building_uid"));
        if (building == null) {
            return fail(404, "No building " + r.p("building_uid"));
        }
        if (path.equals("maps/building") && !r.has("room_info")) {
            JsonArray one = new JsonArray();
            one.add(building(building, true));
            output.add("building", one);
            return ok(output);
        }
        JsonObject floor = find(building.getAsJsonArray("floors"), "floor_uid", r.p("floor_uid"));
        if (floor == null) {
            return fail(404, "No floor " + r.p("floor_uid") + " in building " + r.p("building_uid"));
        }
        JsonObject out = obj("floor_uid", floor.get("floor_uid"), "level", floor.get("level"));
        JsonArray markers = new JsonArray();
        if (path.equals("maps/markers")) {
            boolean portals = r.has("portal_info");
            for (JsonElement e : floor.getAsJsonArray("markers")) {
                JsonObject m = e.getAsJsonObject();
                if (portals || !m.get("type").getAsString().equals("portal")) {
                    markers.add(marker(m));
                }
            }
            out.add("markers", markers);
        } else if (path.equals("maps/building")) {
            // Room info: the floor's size and each marker's position, for routing between them.
            out.add("width", floor.get("floorplan_image_width"));
            out.add("height", floor.get("floorplan_image_height"));
            for (JsonElement e : floor.getAsJsonArray("markers")) {
                JsonObject m = e.getAsJsonObject();
                markers.add(obj("marker_uid", m.get("marker_uid"), "type", m.get("type"), "name", m.get("name"), "x", m.get("x"), "y", m.get("y")));
            }
            out.add("rooms", markers);
        } else {
            return fail(404, "Nothing is served at " + path);
        }
        output.add("floor", out);
        return ok(output);
    }

    /** v2 takes "Basic base64(username:api_key)"; the code names no v2 path, so a known account gets 404. */
    Reply v2(Req r) {
        String[] user = {"", ""};
        if (r.auth != null && r.auth.startsWith("Basic ")) {
            try {
                user = new String(Base64.getDecoder().decode(r.auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            } catch (IllegalArgumentException e) {
                // not base64
            }
        }
        return user.length == 2 && known(user[0], user[1]) ? fail(404, "Nothing is served at " + r.path) : fail(401, "Unknown username or API key");
    }

    private boolean known(String username, String key) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(username) && a.get("api_key").getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject building(JsonObject b, boolean floors) {
        JsonObject out = obj("building_uid", b.get("building_uid"), "name", b.get("name"), "description", b.get("description"),
                "geo", b.get("geo"), "url", MEDIA + b.get("image").getAsString());
        if (floors) {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("floors")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.remove("markers");
                f.addProperty("floorplan_image_url", MEDIA + f.remove("image").getAsString());
                list.add(f);
            }
            out.add("floors", list);
        }
        return out;
    }

    private static JsonObject marker(JsonObject m) {
        return obj("marker_uid", m.get("marker_uid"), "type", m.get("type"), "name", m.get("name"), "story_uid", m.get("story_uid"),
                "coordinates", obj("x", m.get("x"), "y", m.get("y")),
                "marker_icon_url", m.has("icon") ? MEDIA + m.get("icon").getAsString() : null,
                "story_image", m.has("story_image") ? MEDIA + m.get("story_image").getAsString() : null);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The SDK appends its credentials after the caller's fields, so the last value is its own. */
    private static String last(Req r, String key) {
        List<String> v = r.form().get(key);
        return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
    }

    private static Reply ok(JsonObject output) {
        return Reply.json(200, obj("error", false, "output", output));
    }

    private static Reply fail(int status, String message) {
        return Reply.json(status, obj("error", true, "message", message));
    }
}
