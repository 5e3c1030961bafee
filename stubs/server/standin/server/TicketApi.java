// Stand-in for the servers that can't be had: the ticket API (https://api.example/v1): ticket session tokens for
// signed-in users, their tickets with embedded sessions and templates, the venue, and a QR code image per ticket,
// from the "tickets" part of seed.json.
package standin.server;

import static standin.server.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

/**
 * Issues in-memory ticket session tokens, random UUIDs valid for Accounts.TOKEN_SECONDS, to a POST
 * whose access token, provider name and identity match a seeded account, and then requires one as
 * a Bearer header for the venue and my/ticket reads. Tickets are filtered by owner, by the
 * state._in list and by _limit (100 by default), and _embed adds the sessions and templates they
 * refer to. The QR code route needs no token; its PNG encodes TICKET, the ticket id and its
 * session id, at 50 to 1000 pixels a side, 300 by default.
 */
final class TicketApi {
    private final JsonObject data;
    private final Accounts accounts;
    /** Ticket session token -> {user id, expiry ms}. */
    private final Map<String, String[]> sessions = new HashMap<>();

    TicketApi(JsonObject data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    Reply handle(Req r, String path) {
        if (path.equals("session") && r.method.equals("POST")) {
            JsonObject body = r.json();
            JsonObject user = accounts.userOfToken(text(body, "access_token"));
            if (!"dradevex".equals(text(body, "provider_name")) || user == null
                    || !user.get("id").getAsString().equals(text(body, "identity"))) {
                return Reply.error(401, "Unauthorized", "The access token or identity is not valid.");
            }
            Instant expires = Instant.now().plusSeconds(Accounts.TOKEN_SECONDS).truncatedTo(ChronoUnit.SECONDS);
            String token = UUID.randomUUID().toString();
            sessions.put(token, new String[] {user.get("id").getAsString(), String.valueOf(expires.toEpochMilli())});
            return Reply.json(200, obj("id", token, "expires_at", expires.toString()));
        }
        String[] p = path.split("/");
        if (p.length == 3 && p[0].equals("ticket") && p[2].equals("qrcode") && r.method.equals("GET")) {
            return ticket(p[1]) == null ? Reply.error(404, "Not Found", "No ticket " + p[1]) : qrCode(p[1], r.q("size"));
        }
        String user = holder(r.auth);
        if (user == null) {
            return Reply.error(401, "Unauthorized", "A valid ticket session token is required.");
        }
        if (path.equals("venue") && r.method.equals("GET")) {
            JsonArray venues = new JsonArray();
            venues.add(data.get("venue").deepCopy());
            return Reply.json(200, obj("venue", data(venues)));
        }
        if (path.equals("my/ticket") && r.method.equals("GET")) {
            Set<String> states = r.q("state._in") == null ? null : new HashSet<>(Arrays.asList(r.q("state._in").split(",")));
            List<String> embed = Arrays.asList(String.valueOf(r.q("_embed")).split(","));
            int limit = r.q("_limit") == null ? 100 : Integer.parseInt(r.q("_limit"));
            JsonArray mine = new JsonArray();
            Set<String> sessionIds = new HashSet<>();
            Set<String> templateIds = new HashSet<>();
            for (JsonElement e : data.getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (mine.size() < limit && t.get("user").getAsString().equals(user)
                        && (states == null || states.contains(t.get("state").getAsString()))) {
                    JsonObject copy = t.deepCopy();
                    copy.remove("user");
                    mine.add(copy);
                    sessionIds.add(t.get("event_session_id").getAsString());
                    templateIds.add(t.get("event_template_id").getAsString());
                }
            }
            JsonObject out = obj("ticket", data(mine));
            if (embed.contains("event_session")) {
                out.add("event_session", data(pick("sessions", sessionIds)));
            }
            if (embed.contains("event_template")) {
                out.add("event_template", data(pick("templates", templateIds)));
            }
            return Reply.json(200, out);
        }
        return Reply.error(404, "Not Found", "Nothing is served at /v1/" + path);
    }

    /** The user behind "Bearer <ticket session token>" while the token lives. */
    private String holder(String auth) {
        String[] s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        return s == null || Long.parseLong(s[1]) <= System.currentTimeMillis() ? null : s[0];
    }

    private JsonObject ticket(String id) {
        for (JsonElement e : data.getAsJsonArray("tickets")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray pick(String list, Set<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsString())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject data(JsonArray items) {
        return obj("_data", items);
    }

    /** A PNG QR code, size x size pixels, of the ticket's code. */
    private Reply qrCode(String id, String size) {
        int px = Math.max(50, Math.min(1000, size == null ? 300 : Integer.parseInt(size)));
        JsonObject t = ticket(id);
        String code = "TICKET:" + id + ":" + t.get("event_session_id").getAsString();
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, px, px);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        } catch (WriterException e) {
            return Reply.error(500, "Internal Server Error", e.getMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
