package nz.co.dradevex.sdk.framework.network.request;

/**
 * Represents the supported HTTP request methods
 */
public enum HttpMethod {
    /**
     * Only these four are mapped in HttpClientImpl.buildOkRequest.
     */
    Get,
    Post,
    Head,
    Patch
}
