/*
 * Callback for request outcomes: no response at all, or a success or error status code with its
 * body.
 */
package nz.co.dradevex.sdk.framework.network.client.api;

public interface ApiCallback {
	void onNoResponse();
	void onSuccess(int code, String body);
	void onError(int code, String body);
}
