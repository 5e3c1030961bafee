/*
 * Receives the outcome of CustomGroupSource.loadMenu: success, failure or cancellation.
 */
package nz.co.dradevex.sdk.framework.customgroup.source;

public interface CustomGroupListener {
    void onSuccess();
    void onFailure();
    void onCancel();
}
