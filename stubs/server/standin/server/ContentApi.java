// Stand-in for the servers that can't be had: the content API (entities and their modules, searches, the
// ?ids= batch, buildings of an organization, agreements; accounts go to Accounts), answering from seed.json.
package standin.server;

import static standin.server.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

final class ContentApi {
    /** Seed keys that the server turns into links, embeds and attributes instead of copying. */
    private static final List<String> INTERNAL = Arrays.asList("parent", "tags", "featured", "image", "tabs", "tour_color");

    private final Map<String, JsonObject> entities = new LinkedHashMap<>();
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    private final JsonObject modules, moduleLocale, agreements;
    private final JsonArray buildings;
    private final Accounts accounts;
    private String base;

    ContentApi(JsonObject seed, Accounts accounts) {
        for (JsonElement e : seed.getAsJsonArray("entities")) {
            entities.put(e.getAsJsonObject().get("uid").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement t : seed.getAsJsonArray("tags")) {
            tags.put(t.getAsJsonObject().get("uid").getAsString(), t.getAsJsonObject());
        }
        modules = seed.getAsJsonObject("modules");
        moduleLocale = seed.getAsJsonObject("module_locale");
        agreements = seed.getAsJsonObject("agreements");
        buildings = seed.getAsJsonObject("maps").getAsJsonArray("buildings");
        this.accounts = accounts;
    }

    Reply handle(StandInServer server, Req r, String path, String base) {
        this.base = base;
        String[] p = path.split("/");
        if (p.length == 3 && p[0].equals("agreement") && p[2].equals("lite") && agreements.has(p[1])) {
            JsonObject a = agreements.getAsJsonObject(p[1]);
            String title = a.get("title").getAsString();
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + a.get("text").getAsString() + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        // A user's own URL checks its Bearer token in Accounts; everything else takes the app key or a token.
        boolean ownUrl = path.startsWith("user/") && !path.equals("user/forgot-password");
        if (!ownUrl && !accounts.isAppKey(r.auth) && accounts.bearer(r.auth) == null) {
            return Reply.error(401, "Unauthorized", "An API key or a valid access token is required.");
        }
        if (path.equals("oauth") || path.equals("user") || path.startsWith("user/")) {
            return accounts.handle(r, path, base);
        }
        if (path.isEmpty() && r.rawQuery != null && r.rawQuery.startsWith("ids=")) {
            return batch(server, r);
        }
        if (p.length == 2 && p[0].equals("agreement") && agreements.has(p[1])) {
            return Reply.json(200, obj("title", agreements.getAsJsonObject(p[1]).get("title"),
                    "_links", obj("self", base + path, "lite", base + path + "/lite")));
        }
        if (path.equals("search/entity")) {
            return search(r);
        }
        if (path.equals("featured_organization")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : entities.values()) {
                if (type(e).equals("organization") && e.has("featured") && e.get("featured").getAsBoolean()) {
                    found.add(e);
                }
            }
            return list(found, "distance", num(r.q("latitude")), num(r.q("longitude")), r);
        }
        if ((p.length == 3 || p.length == 4) && p[0].equals("entity") && entities.containsKey(p[2]) && type(entities.get(p[2])).equals(p[1])) {
            switch (p.length == 3 ? "" : p[3]) {
                case "":
                    return Reply.json(200, entity(p[2], true));
                case "module":
                    return Reply.json(200, data(modules(p[2]), r));
                case "story":
                case "exhibit":
                    return list(children(p[2], p[3]), null, 0, 0, r);
                case "building":
                    JsonArray out = new JsonArray();
                    for (JsonObject b : buildingsOf(p[2])) {
                        out.add(obj("uid", b.get("building_uid"), "type", "building", "name", b.get("name")));
                    }
                    return Reply.json(200, data(out, r));
                default:
                    break;
            }
        }
        return Reply.error(404, "Not Found", "Nothing is served at " + path);
    }

    /** ?ids=u1,u2: each url-encoded URL (split on the raw commas) answered as its own request. */
    private Reply batch(StandInServer server, Req r) {
        JsonObject out = new JsonObject();
        for (String raw : r.rawQuery.substring("ids=".length()).split(",")) {
            if (!raw.isEmpty()) {
                String url = URLDecoder.decode(raw, StandardCharsets.UTF_8);
                URI u = URI.create(url);
                Reply one = server.route(new Req("GET", u.getHost(), u.getRawPath(), u.getRawQuery(), r.auth, new byte[0]));
                out.add(url, new JsonParser().parse(new String(one.body, StandardCharsets.UTF_8)));
            }
        }
        return Reply.json(200, out);
    }

    /** type=id (form id[], in that order), type=tag (keywords = tag uid) and type=geobounds (inside nw/se, entity_type). */
    private Reply search(Req r) {
        List<JsonObject> found = new ArrayList<>();
        String type = String.valueOf(r.q("type"));
        List<String> types = r.q("entity_type") == null ? null : Arrays.asList(r.q("entity_type").split(","));
        if (type.equals("id")) {
            // Answered in the order of the id[] parameters, whatever the sort: callers bind by index.
            for (String id : r.form().getOrDefault("id[]", new ArrayList<>())) {
                if (entities.containsKey(id)) {
                    found.add(entities.get(id));
                }
            }
            return list(found, null, 0, 0, r);
        }
        for (JsonObject e : entities.values()) {
            boolean match;
            if (type.equals("tag")) {
                match = e.has("tags") && e.getAsJsonArray("tags").contains(new JsonPrimitive(String.valueOf(r.q("keywords")).trim()));
            } else if (type.equals("geobounds")) {
                match = e.has("latitude") && (types == null || types.contains(type(e)))
                        && e.get("latitude").getAsDouble() <= num(r.q("nw_latitude")) && e.get("latitude").getAsDouble() >= num(r.q("se_latitude"))
                        && e.get("longitude").getAsDouble() >= num(r.q("nw_longitude")) && e.get("longitude").getAsDouble() <= num(r.q("se_longitude"));
            } else {
                return Reply.error(400, "Bad Request", "Unknown search type " + type);
            }
            if (match) {
                found.add(e);
            }
        }
        return list(found, r.q("sort"), num(r.q("near_latitude")), num(r.q("near_longitude")), r);
    }

    /** {"data": [...]} sorted by name or by distance from (lat, lon), or in seed order. */
    private Reply list(List<JsonObject> found, String sort, double lat, double lon, Req r) {
        if ("name".equals(sort)) {
            found.sort(Comparator.comparing(e -> e.get("name").getAsString().toLowerCase()));
        } else if ("distance".equals(sort)) {
            found.sort(Comparator.comparingDouble(e -> metres(e, lat, lon)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : found) {
            JsonObject rendered = entity(e.get("uid").getAsString(), true);
            if ("distance".equals(sort) && e.has("latitude")) {
                rendered.getAsJsonObject("_attributes").addProperty("distance", Math.round(metres(e, lat, lon)));
            }
            out.add(rendered);
        }
        return Reply.json(200, data(out, r));
    }

    private static JsonObject data(JsonArray items, Req r) {
        String self = "https://" + r.host + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery);
        return obj("data", items, "_links", obj("self", self));
    }

    /** An entity as the API sends it: seed fields, counts, links, tags, parent and tour attributes. */
    private JsonObject entity(String uid, boolean embed) {
        JsonObject s = entities.get(uid);
        JsonObject e = new JsonObject();
        for (Map.Entry<String, JsonElement> f : s.entrySet()) {
            if (!INTERNAL.contains(f.getKey())) {
                e.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        String type = type(s);
        String self = base + "entity/" + type + "/" + uid;
        String org = organizationOf(uid);
        String image = s.has("image") ? s.get("image").getAsString() : null;
        e.add("_links", obj("self", self, "module", self + "/module",
                "story", type.equals("story") ? null : self + "/story",
                "exhibit", org == null ? null : base + "entity/organization/" + org + "/exhibit",
                "building", type.equals("organization") ? self + "/building" : null,
                "image_profile", image(image), "image_cover", image(image), "image_explore", image(image)));
        List<JsonObject> exhibits = children(uid, "exhibit");
        e.addProperty("module_count", modules.has(uid) ? modules.getAsJsonArray(uid).size() : 0);
        e.addProperty("story_count", children(uid, "story").size());
        e.addProperty("group_count", exhibits.size());
        e.addProperty("tour_count", exhibits.stream().filter(x -> x.has("group_type") && x.get("group_type").getAsString().equals("tour")).count());
        e.addProperty("building_count", buildingsOf(uid).size());

        JsonObject parent = s.has("parent") ? entities.get(s.get("parent").getAsString()) : null;
        JsonObject tour = null;
        if (parent != null && parent.has("tour_color")) {
            List<JsonObject> stops = children(parent.get("uid").getAsString(), "story");
            int index = stops.indexOf(s) + 1;
            tour = obj("index", String.valueOf(index), "position", "Stop " + index + " of " + stops.size(), "color", parent.get("tour_color"));
        }
        e.add("_attributes", obj("locale", obj("tabs", s.get("tabs"), "tour", tour),
                "parent", parent == null ? null : obj("uid", parent.get("uid"), "name", parent.get("name"))));
        JsonArray tagList = new JsonArray();
        for (JsonElement t : s.has("tags") ? s.getAsJsonArray("tags") : new JsonArray()) {
            tagList.add(tags.get(t.getAsString()).deepCopy());
        }
        e.add("_embed", obj("tags", tagList, "organization", embed && org != null && !org.equals(uid) ? entity(org, false) : null));
        return e;
    }

    /**
     * The entity's modules, each with its blocks embedded; a link block's entity_uid becomes _embed.entity, the media
     * file names of image, audio and video (an uploaded video's) become _links.
     */
    private JsonArray modules(String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement m : modules.has(uid) ? modules.getAsJsonArray(uid) : new JsonArray()) {
            JsonObject mod = m.getAsJsonObject().deepCopy();
            JsonArray blocks = new JsonArray(), seedBlocks = mod.remove("blocks").getAsJsonArray();
            for (JsonElement b : seedBlocks) {
                JsonObject block = block(b.getAsJsonObject());
                if (mod.get("module_type").getAsString().equals("image")) {
                    // An image's place in its gallery, e.g. "2/3", as the full-screen viewer shows it.
                    block.add("_attributes", obj("locale", obj("position", (blocks.size() + 1) + "/" + seedBlocks.size())));
                }
                blocks.add(block);
            }
            mod.add("_links", obj("self", base + "entity/" + type(entities.get(uid)) + "/" + uid + "/module/" + out.size()));
            mod.add("_embed", obj("blocks", blocks));
            mod.add("_attributes", obj("locale", moduleLocale.deepCopy()));
            out.add(mod);
        }
        return out;
    }

    private JsonObject block(JsonObject seed) {
        JsonObject b = seed.deepCopy();
        JsonElement image = b.remove("image"), audio = b.remove("audio"), video = b.remove("video"),
                entity = b.remove("entity_uid"), duration = b.remove("duration_text");
        String img = image == null ? null : image.getAsString();
        b.add("_links", obj("image_low", img == null ? null : media(img), "image_normal", img == null ? null : media(img),
                "image", image(img), "audio", audio == null ? null : media(audio.getAsString()),
                "video", video == null ? null : media(video.getAsString())));
        if (entity != null) {
            b.add("_embed", obj("entity", entity(entity.getAsString(), true)));
        }
        if (duration != null) {
            b.add("_attributes", obj("locale", obj("duration", duration)));
        }
        return b;
    }

    /** Stories of an exhibit or of an organization's exhibits; exhibits of an organization. */
    private List<JsonObject> children(String uid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entities.values()) {
            String parent = e.has("parent") ? e.get("parent").getAsString() : null;
            if (type(e).equals(type) && parent != null && (parent.equals(uid) || (type.equals("story") && uid.equals(organizationOf(parent))))) {
                out.add(e);
            }
        }
        return out;
    }

    private List<JsonObject> buildingsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : buildings) {
            if (b.getAsJsonObject().get("organization").getAsString().equals(uid)) {
                out.add(b.getAsJsonObject());
            }
        }
        return out;
    }

    private String organizationOf(String uid) {
        JsonObject e = entities.get(uid);
        while (e != null && !type(e).equals("organization")) {
            e = e.has("parent") ? entities.get(e.get("parent").getAsString()) : null;
        }
        return e == null ? null : e.get("uid").getAsString();
    }

    private JsonObject image(String name) {
        return name == null ? null : obj("low", media(name), "normal", media(name));
    }

    private String media(String name) {
        return base.replaceFirst("/api/$", "/media/") + name;
    }

    private static String type(JsonObject e) {
        return e.get("type").getAsString();
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres from (lat, lon). */
    private static double metres(JsonObject e, double lat, double lon) {
        if (!e.has("latitude")) {
            return Double.MAX_VALUE;
        }
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(e.get("latitude").getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(e.get("longitude").getAsDouble() - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
