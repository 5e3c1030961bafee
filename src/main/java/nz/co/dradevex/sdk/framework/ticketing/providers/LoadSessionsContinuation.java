package nz.co.dradevex.sdk.framework.ticketing.providers;

import a.k;
import a.l;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.api.SessionListener;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

/**
 * Hands the task outcome to the listener on both paths.
 */
class LoadSessionsContinuation implements k<List<EventSession>, Void> {

	final DefaultTicketProvider provider;
	final SessionListener callback;

	LoadSessionsContinuation(final DefaultTicketProvider provider, final SessionListener callback) {
		this.provider = provider;
		this.callback = callback;
	}

	@Override
	public Void then(l<List<EventSession>> task) throws Exception {
		// When task.f() is non-null it is logged and the listener gets onError; otherwise the
		// listener receives task.e().
		if (task.f() != null) {
			provider.logger.error(task.f());
			callback.onError();
		} else {
			callback.onSessionsLoaded(task.e());
		}
		return null;
	}

}
