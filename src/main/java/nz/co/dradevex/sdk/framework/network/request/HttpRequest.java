/*
 * Holds one request's settings, which HttpClientImpl reads through the getters when building and
 * dispatching the OkHttp request.
 */
package nz.co.dradevex.sdk.framework.network.request;

import android.support.v4.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * Mutable request description built by chaining setters from builder(). Defaults are a Get with an
 * empty url, a timeout of 1800, auth required and deliverOnExecutor on.
 */
public class HttpRequest {

    private HttpMethod method = HttpMethod.Get;
    private String url = "";
    /**
     * Read only for Get requests, as seconds for both cache max-age and max-stale; 0 or less adds
     * no cache control.
     */
    private int timeout = 1800;
    private Map<String, String> headers;
    private List<Pair<String, String>> params;
    private String body;
    private boolean requiresAuth = true;
    private boolean deliverOnExecutor = true;
    private boolean skipAuthRefresh;
    private boolean logging;

    private HttpRequest() {
        // private constructor to enforce use of builder
    }

    public static HttpRequest builder() {
        return new HttpRequest();
    }

    public HttpRequest setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpRequest setHeaders(Map<String, String> header) {
        headers = header;
        return this;
    }

    /**
     * Setting params clears body and setBody clears params, so the last call wins; a non-null
     * params list is sent as a form, otherwise a non-empty body is sent as JSON.
     */
    public HttpRequest setParams(List<Pair<String, String>> params) {
        this.params = params;
        body = null;
        return this;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        params = null;
        return this;
    }

    /**
     * With auth off, buildHeaders sends the Basic api key header even when an access token is
     * stored.
     */
    public HttpRequest disableAuth() {
        requiresAuth = false;
        return this;
    }

    /**
     * When false, ResponseCallback calls the ApiCallback directly on OkHttp's callback thread
     * instead of through the client's executor.
     */
    public HttpRequest setDeliverOnExecutor(boolean deliverOnExecutor) {
        this.deliverOnExecutor = deliverOnExecutor;
        return this;
    }

    /**
     * When true, buildOkRequest tags the request so AuthInterceptor skips its expiry check and
     * token refresh.
     */
    public HttpRequest setSkipAuthRefresh(boolean skipAuthRefresh) {
        this.skipAuthRefresh = skipAuthRefresh;
        return this;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Pair<String, String>> getParams() {
        return params;
    }

    public String getBody() {
        return body;
    }

    public boolean isLogging() {
        return logging;
    }

    public boolean requiresAuth() {
        return requiresAuth;
    }

    public boolean isDeliverOnExecutor() {
        return deliverOnExecutor;
    }

    public boolean isSkipAuthRefresh() {
        return skipAuthRefresh;
    }

    @Override
    public String toString() {
        return "url=" + url + ", method=" + method + ", body=" + body + ", header=" + headers;
    }
}
