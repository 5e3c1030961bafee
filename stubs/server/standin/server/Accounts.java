// Stand-in for the servers that can't be had: the content API's accounts (register, OAuth tokens, profile,
// change and forgot password) over the users in seed.json. Facebook sign-in is a plain stand-in for the sign-in
// service: any non-empty Facebook token stands for the one Facebook user of the seed.
package standin.server;

import static standin.server.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

final class Accounts {
    /** Seconds an access token lives. */
    static final long TOKEN_SECONDS = Long.getLong("standin.tokenSeconds", 3600);
    private static final String REQUIRED = "Value is required and can't be empty";

    private final JsonArray users;
    private final JsonArray apiKeys;
    private final String facebookUser;
    private final Map<String, Token> access = new HashMap<>();
    private final Map<String, String> refresh = new HashMap<>();

    private static final class Token {
        final String user;
        final long expires;

        Token(String user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    Accounts(JsonObject seed) {
        users = seed.getAsJsonArray("users");
        apiKeys = seed.getAsJsonArray("api_keys");
        facebookUser = seed.get("facebook_user").getAsString();
    }

    /** "Basic base64(key)" with a key the seed knows. */
    boolean isAppKey(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) {
            return false;
        }
        try {
            String key = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            for (JsonElement k : apiKeys) {
                if (k.getAsString().equals(key)) {
                    return true;
                }
            }
        } catch (IllegalArgumentException e) {
            // not base64
        }
        return false;
    }

    /** The user an unexpired access token stands for, else null. */
    JsonObject userOfToken(String token) {
        Token t = token == null ? null : access.get(token);
        return t == null || t.expires <= System.currentTimeMillis() ? null : user("id", t.user);
    }

    JsonObject bearer(String auth) {
        return auth != null && auth.startsWith("Bearer ") ? userOfToken(auth.substring(7).trim()) : null;
    }

    /** user, user/forgot-password, user/<id> and oauth. */
    Reply handle(Req r, String path, String base) {
        if (path.equals("oauth") && r.method.equals("POST")) {
            return oauth(r, base);
        }
        if (path.equals("user") && r.method.equals("POST")) {
            return register(r, base);
        }
        if (path.equals("user/forgot-password") && r.method.equals("POST")) {
            String email = r.p("email");
            if (email == null || email.trim().isEmpty()) {
                return invalid(obj("email", obj("isEmpty", REQUIRED)));
            }
            return user("email", email.trim()) == null
                    ? Reply.error(404, "Not Found", "No account uses the email address " + email.trim() + ".")
                    : Reply.json(200, new JsonObject());
        }
        JsonObject owner = user("id", path.substring("user/".length()));
        if (owner == null) {
            return Reply.error(404, "Not Found", "No such user.");
        }
        JsonObject caller = bearer(r.auth);
        if (caller == null) {
            return Reply.error(401, "Unauthorized", "A valid access token is required.");
        }
        if (caller != owner) {
            return Reply.error(403, "Forbidden", "The token belongs to another user.");
        }
        if (r.method.equals("PATCH")) {
            JsonElement password = r.json().get("password");
            if (password == null || password.isJsonNull() || password.getAsString().isEmpty()) {
                return invalid(obj("password", obj("isEmpty", REQUIRED)));
            }
            owner.addProperty("password", password.getAsString());
        } else if (!r.method.equals("GET")) {
            return Reply.error(405, "Method Not Allowed", r.method + " is not allowed here.");
        }
        return Reply.json(200, profile(owner, base));
    }

    private Reply oauth(Req r, String base) {
        String grant = String.valueOf(r.p("grant_type"));
        JsonObject u;
        switch (grant) {
            case "dradevex":
                u = user("email", r.p("username"));
                if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.p("password"))) {
                    return Reply.error(401, "Unauthorized", "The email address or password is not correct.");
                }
                break;
            case "refresh_token":
                String id = refresh.remove(String.valueOf(r.p("refresh_token")));
                if (id == null) {
                    return Reply.error(401, "Unauthorized", "The refresh token is not valid.");
                }
                u = user("id", id);
                break;
            case "facebook":
                String fb = r.p("access_token");
                if (fb == null || fb.trim().isEmpty()) {
                    return Reply.error(401, "Unauthorized", "The Facebook token is missing.");
                }
                u = user("id", facebookUser);
                break;
            default:
                return Reply.error(400, "Bad Request", "Unsupported grant type " + grant + ".");
        }
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        String id = u.get("id").getAsString();
        access.put(token, new Token(id, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        refresh.put(refreshToken, id);
        return Reply.json(200, obj("access_token", token, "token_type", "Bearer", "expires_in", TOKEN_SECONDS,
                "refresh_token", refreshToken, "_links", obj("user", base + "user/" + id)));
    }

    private Reply register(Req r, String base) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[] {"first_name", "last_name", "email", "password", "passwordVerify"}) {
            f.put(k, r.p(k) == null ? "" : r.p(k).trim());
        }
        JsonObject errors = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (e.getValue().isEmpty()) {
                errors.add(e.getKey(), obj("isEmpty", REQUIRED));
            }
        }
        String email = f.get("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("email", obj("emailAddressInvalidFormat", "The email address is not valid"));
        } else if (!email.isEmpty() && user("email", email) != null) {
            errors.add("email", obj("recordFound", "An account with this email address already exists"));
        }
        if (!f.get("passwordVerify").isEmpty() && !f.get("passwordVerify").equals(f.get("password"))) {
            errors.add("passwordVerify", obj("notSame", "The two passwords do not match"));
        }
        if (errors.size() > 0) {
            return invalid(errors);
        }
        int next = 1;
        for (JsonElement u : users) {
            next = Math.max(next, u.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(next));
        f.remove("passwordVerify");
        for (Map.Entry<String, String> e : f.entrySet()) {
            u.addProperty(e.getKey(), e.getValue());
        }
        users.add(u);
        return Reply.json(201, profile(u, base));
    }

    private static JsonObject profile(JsonObject u, String base) {
        String image = base.replaceFirst("/api/$", "/media/") + (u.has("image") ? u.get("image").getAsString() : "placeholder.png");
        return obj("id", u.get("id"), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "email", u.get("email"),
                "_links", obj("self", base + "user/" + u.get("id").getAsString(), "image_profile", obj("normal", image, "low", image)));
    }

    private JsonObject user(String key, String value) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (value != null && u.has(key) && u.get(key).getAsString().equalsIgnoreCase(value.trim())) {
                return u;
            }
        }
        return null;
    }

    /** 422 with validation_messages {field: {rule: message}}. */
    private static Reply invalid(JsonObject messages) {
        return Reply.json(422, obj("status", 422, "title", "Unprocessable Entity", "detail", "Failed Validation", "validation_messages", messages));
    }
}
