/*
 * Loads the user's ticketed event sessions: loadSessions runs LoadSessionsTask on a background
 * thread and hands its outcome to LoadSessionsContinuation on the UI thread. A separate
 * ticket-session token and its expiry time are kept in the preferences store. isSessionExpired
 * decides when fetchSessionToken must exchange the auth session's access token for a new one.
 * buildAuthHeaders then attaches that token as a Bearer header. The package-private fields and
 * methods are the ones the task and continuation reach into.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import bolts.Task;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpMethod;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.network.request.HttpResponse;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionListener;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.ExpiringToken;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class DefaultTicketProvider implements SessionLoadCallback {

	private final PreferencesStore store;
	private final DeviceInfo clock;
	/**
	 * Package-private so LoadSessionsTask and LoadSessionsContinuation, in the same package, can
	 * use the config, session and logger.
	 */
	final ApiConfig config;
	final AuthSession session;
	final Logger logger;

	public DefaultTicketProvider(AuthSession session, PreferencesStore store, ApiConfig config, DeviceInfo clock, Logger logger) {
		this.session = session;
		this.store = store;
		this.config = config;
		this.clock = clock;
		this.logger = logger;
	}

	@Override
	public void loadSessions(SessionListener listener) {
		Task<List<EventSession>> task = Task.callInBackground(new LoadSessionsTask(this));
		// Passing the UI thread executor makes the listener's callbacks run on the UI thread;
		// loadSessions itself returns before any network work is done.
		task.continueWith(new LoadSessionsContinuation(this, listener), Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public void clearSessionToken() {
		// Removing both keys makes isSessionExpired report true, so the next load fetches a new
		// token.
		store.remove("Ticket.Session.Token");
		store.remove("Ticket.Session.Token.Expire");
	}

	final boolean isSessionExpired() {
		boolean isSessionExpired = DateTimeUtils.isEmpty(this.store.getString("Ticket.Session.Token"));
		// A missing expiry reads as 0, which counts as expired. Example: expiry 1,000,000 and now
		// 880,000 gives 1,000,000 - 120,000 = 880,000 <= 880,000, so the token is treated as
		// expired.
		long sessionExpired = this.store.getLong("Ticket.Session.Token.Expire", 0L);

		// The token counts as expired two minutes before its real expiry
		return isSessionExpired
				|| sessionExpired == 0
				|| sessionExpired - 120000L <= this.clock.getTimeMillis();
	}

	final void fetchSessionToken() throws Exception {
		JSONObject json = new JSONObject()
				.put("provider_name", "dradevex")
				.put("access_token", session.getAccessToken());
		// Example: a user URL ending in /users/42 gives identity 42; with no slash, lastIndexOf
		// returns -1 and the whole URL becomes the identity.
		String userUrl = session.getUserUrl();
		// The identity is the last path segment of the user URL
		json.put("identity", userUrl.substring(userUrl.lastIndexOf("/") + 1));
		String postBody = json.toString();
		HttpRequest request = HttpRequest.builder()
				.setMethod(HttpMethod.Post)
				.setUrl(config.getBaseUrl() + "/session")
				.setHeaders(Collections.singletonMap("Accept", "application/json"))
				.setSkipAuthRefresh(true)
				.setBody(postBody);
		HttpResponse response = session.send(request);
		// Any status other than 200 throws; LoadSessionsTask lets the exception propagate, so the
		// listener gets onError.
		if (response.getStatusCode() != 200) {
			throw new Exception("Error in get ticket token, code=" + response.getStatusCode());
		}
		Gson gson = new Gson();
		// The token id and its expiry in epoch milliseconds from getTime are stored under the same
		// keys that isSessionExpired and buildAuthHeaders read.
		ExpiringToken token = gson.fromJson(response.getBody(), ExpiringToken.class);
		store.putString("Ticket.Session.Token", token.getId());
		store.putLong("Ticket.Session.Token.Expire", token.getExpiresAt().getTime());
	}

	final Map<String, String> buildAuthHeaders() {
		Map<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/json; charset=utf-8");
		headers.put("Authorization", "Bearer " + store.getString("Ticket.Session.Token"));
		return headers;
	}
}
