/*
 * Subclasses Gson's TypeToken so the full type List<EventSession> survives erasure and Gson builds
 * EventSession elements from the session array.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

class EventSessionListType extends TypeToken<List<EventSession>> {
	final LoadSessionsTask task;

	EventSessionListType(final LoadSessionsTask task) {
		this.task = task;
	}
}
