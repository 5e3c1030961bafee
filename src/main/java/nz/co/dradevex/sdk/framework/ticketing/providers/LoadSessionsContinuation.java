/*
 * Delivers the background load's outcome to the SessionListener and logs failures through the
 * provider's logger; loadSessions schedules it on the UI thread executor.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionListener;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

class LoadSessionsContinuation implements Continuation<List<EventSession>, Void> {

	final DefaultTicketProvider provider;
	final SessionListener callback;

	LoadSessionsContinuation(final DefaultTicketProvider provider, final SessionListener callback) {
		this.provider = provider;
		this.callback = callback;
	}

	@Override
	public Void then(Task<List<EventSession>> task) throws Exception {
		// When task.getError() is non-null it is logged and the listener gets onError; otherwise the
		// listener receives task.getResult().
		if (task.getError() != null) {
			provider.logger.error(task.getError());
			callback.onError();
		} else {
			callback.onSessionsLoaded(task.getResult());
		}
		// The continuation yields no value, so the Task it produces carries null.
		return null;
	}

}
