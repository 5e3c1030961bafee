/*
 * Fluent description of a network request. create returns an instance with defaults, and each
 * setter stores its value and returns the same object so calls chain, for example
 * create().method(Method.Post).addPostParameter("k", "v"). The defaults are Get, a 600 second
 * cache age, an empty url, a response on the main thread, an empty mutable post parameter map and
 * v2 off; headers and body are null. The getters return the stored values and maps as they are.
 */
package nz.co.rallavo.shared.network.models;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequestProperties {

    public static final String BASE_URL = "https://beta.api-host.example/api/1.0.0/";
    public static final String BASE_URL_V2 = "https://api-host.example/api/v2/";

    private static final int DEFAULT_CACHE_AGE_IN_SECONDS = 10 * 60; // 10 minutes

    private Method method = Method.Get;
    private int maximumCacheAgeInSeconds = DEFAULT_CACHE_AGE_IN_SECONDS;
    private String url = "";
    private boolean respondOnMainThread = true;
    /**
     * Starts as an empty mutable map so addPostParameter works without first calling
     * postParameters.
     */
    private Map<String, String> postParameters = new HashMap<>();
    private boolean useV2 = false;
    private Map<String, String> headers;
    private String body;

    public static NetworkRequestProperties create() {
        return new NetworkRequestProperties();
    }

    public NetworkRequestProperties method(Method method) {
        this.method = method;
        return this;
    }

    public NetworkRequestProperties url(String url) {
        this.url = url;
        return this;
    }

    public NetworkRequestProperties maximumCacheAgeInSeconds(int maximumCacheAgeInSeconds) {
        this.maximumCacheAgeInSeconds = maximumCacheAgeInSeconds;
        return this;
    }

    /**
     * Stores the caller's map itself, and getHeaders returns null until this is called.
     */
    public NetworkRequestProperties headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public NetworkRequestProperties body(String body) {
        this.body = body;
        return this;
    }

    public NetworkRequestProperties v2(boolean useV2) {
        this.useV2 = useV2;
        return this;
    }

    /**
     * Keeps the caller's map itself, so later addPostParameter calls write into that map. Passing
     * null turns addPostParameter into a no-op.
     */
    public NetworkRequestProperties postParameters(Map<String, String> postParameters) {
        this.postParameters = postParameters;
        return this;
    }

    /**
     * Skipped without error when the map has been set to null.
     */
    public NetworkRequestProperties addPostParameter(String key, String value) {
        if (postParameters != null) {
            postParameters.put(key, value);
        }
        return this;
    }

    public NetworkRequestProperties respondOnMainThread(boolean respondOnMainThread) {
        this.respondOnMainThread = respondOnMainThread;
        return this;
    }

    // PUBLICS

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public boolean useV2() {
        return useV2;
    }

    public int getMaximumCacheAgeInSeconds() {
        return maximumCacheAgeInSeconds;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getPostParameters() {
        return postParameters;
    }

    public String getBody() {return body;}

    public boolean shouldRespondOnMainThread() {
        return respondOnMainThread;
    }

    /**
     * Request verbs that a caller can choose; Get is the default.
     */
    public enum Method {
        Get,
        Post,
        Head
    }
}
