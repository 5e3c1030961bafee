package nz.co.dradevex.sdk.framework.ticketing.providers.callbacks;

/**
 * Takes a SessionListener to notify, and reports a failure through onError.
 */
public interface SessionLoadCallback {
    public void setListener(SessionListener listener);
    public void onError();
}
