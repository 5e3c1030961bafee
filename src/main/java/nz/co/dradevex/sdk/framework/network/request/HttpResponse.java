/*
 * Status code and body pair returned by HttpClientImpl.send; the body is an empty string when the
 * response had no body.
 */
package nz.co.dradevex.sdk.framework.network.request;

public final class HttpResponse {

    private int statusCode;
    private String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
