/*
 * Does the blocking work of loading sessions on a background thread. It first makes sure a
 * ticket-session token exists, then fetches the user's booked and redeemed tickets with their
 * event sessions and templates embedded, then the venue list for a time zone. Each session is
 * named from its template, given the venue time zone and its tickets, and the list is returned
 * sorted. Any exception thrown here becomes the Task's error, which LoadSessionsContinuation logs
 * and reports.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import nz.co.dradevex.sdk.framework.network.request.HttpMethod;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.network.request.HttpResponse;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.Ticket;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.TicketingItem;

class LoadSessionsTask implements Callable<List<EventSession>> {

	final DefaultTicketProvider provider;

	LoadSessionsTask(final DefaultTicketProvider provider) {
		this.provider = provider;
	}

	@Override
	public List<EventSession> call() throws Exception {
		// Refreshing first, and only when the auth token itself has expired, means
		// fetchSessionToken sends a current access token.
		if (provider.isSessionExpired()) {
			if (provider.session.isTokenExpired()) {
				provider.session.refresh();
			}
			provider.fetchSessionToken();
		}
		// Asks for up to 1000 tickets in state booked or redeemed, with event templates and event
		// sessions embedded in the same response.
		String reqUrl = provider.config.getBaseUrl() + "/my/ticket?state._in=booked,redeemed&_embed=event_template,event_session&_limit=1000";
		HttpRequest request = HttpRequest.builder()
				.setMethod(HttpMethod.Get)
				.setUrl(reqUrl)
				.setSkipAuthRefresh(true)
				.setTimeout(0)
				.setHeaders(provider.buildAuthHeaders());
		provider.logger.info("Before ticket response");
		HttpResponse response = provider.session.send(request);
		provider.logger.info("Got ticket response");
		// A null or non-200 response throws with the body in the message, or with an empty string
		// when there was no response.
		if (response == null || response.getStatusCode() != 200) {
			throw new Exception("Get my ticket failed, resp=" + (response == null ? "" : response.getBody()));
		}

		// The body must hold event_session, event_template and ticket objects, each with a _data
		// array; org.json throws JSONException if any of them is missing.
		JSONObject embeds = new JSONObject(response.getBody());
		Gson gson = new Gson();

		List<EventSession> sessions = gson.fromJson(embeds.getJSONObject("event_session").getJSONArray("_data")
				.toString(), new EventSessionListType(this).getType());
		List<TicketingItem> templates = gson.fromJson(embeds.getJSONObject("event_template").getJSONArray("_data")
				.toString(), new EventTemplateListType(this).getType());
		List<Ticket> myTickets = gson.fromJson(embeds.getJSONObject("ticket").getJSONArray("_data")
				.toString(), new TicketListType(this).getType());

		// Reuse the authorised request for the venue lookup
		request.setUrl(provider.config.getBaseUrl() + "/venue");
		response = provider.session.send(request);
		provider.logger.info("Got venue response");
		if (response == null || response.getStatusCode() != 200) {
			throw new Exception("Get venue failed, resp=" + (response == null ? "" : response.getBody()));
		}
		JSONObject obj = new JSONObject(response.getBody());
		// Only the first venue's timezone is used for every session; an empty _data array makes
		// getJSONObject(0) throw.
		String timezoneId = obj.getJSONObject("venue").getJSONArray("_data").getJSONObject(0).getString("timezone");
		// TimeZone.getTimeZone falls back to GMT when the id is not recognised.
		TimeZone timeZone = TimeZone.getTimeZone(timezoneId);

		// If template ids repeat, the last template in the list wins.
		Map<String, TicketingItem> templateMap = new HashMap<>();
		for (TicketingItem template : templates) {
			templateMap.put(template.getId(), template);
		}
		// Only sessions with a known template enter sessionMap, so tickets can attach only to
		// those.
		Map<String, EventSession> sessionMap = new HashMap<>();
		List<EventSession> removeList = new ArrayList<>();
		// Sessions without a known event template are dropped
		for (EventSession session : sessions) {
			TicketingItem template = templateMap.get(session.getEventTemplateId());
			if (template == null) {
				provider.logger.warn("Can't find template id=" + session.getEventTemplateId() + ", remove session id=" + session.getId());
				removeList.add(session);
				continue;
			}
			session.setName(template.getName());
			session.setTimeZone(timeZone);
			sessionMap.put(session.getId(), session);
		}
		// Dropped sessions are removed after the loop, because removing from sessions while
		// iterating over it would throw ConcurrentModificationException.
		sessions.removeAll(removeList);
		for (Ticket ticket : myTickets) {
			// Tickets whose session is unknown or was dropped above are skipped, and the warning
			// names the ticket id.
			EventSession session = sessionMap.get(ticket.getEventSessionId());
			if (session == null) {
				provider.logger.warn("Can't find session id=" + ticket.getId());
				continue;
			}
			session.addTicket(ticket);
		}
		// Orders sessions by EventSession's natural ordering before they are returned.
		Collections.sort(sessions);
		return sessions;
	}

}
