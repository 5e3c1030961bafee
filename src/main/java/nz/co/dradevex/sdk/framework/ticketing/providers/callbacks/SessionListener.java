/*
 * Callback for a session load: onSessionsLoaded receives the sessions on success, and onError
 * signals a failure.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.callbacks;

import java.util.List;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

public interface SessionListener {
    public void onSessionsLoaded(List<EventSession> sessions);
    public void onError();
}
