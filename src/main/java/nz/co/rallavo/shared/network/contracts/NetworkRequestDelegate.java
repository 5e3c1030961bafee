/*
 * Callbacks for a request's outcome: completion or failure with a status code and response text,
 * or a connection failure.
 */
package nz.co.rallavo.shared.network.contracts;

public interface NetworkRequestDelegate {
    void onRequestComplete(int statusCode, String responseString);
    void onRequestFailed(int statusCode, String responseString);
    void onConnectionFailed();
}
