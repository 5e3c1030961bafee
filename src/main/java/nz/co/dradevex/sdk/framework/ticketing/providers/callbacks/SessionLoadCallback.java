package nz.co.dradevex.sdk.framework.ticketing.providers.callbacks;

/**
 * Loads sessions for a SessionListener, which gets onError on failure, and clears the session token.
 */
public interface SessionLoadCallback {
    public void loadSessions(SessionListener listener);
    public void clearSessionToken();
}
