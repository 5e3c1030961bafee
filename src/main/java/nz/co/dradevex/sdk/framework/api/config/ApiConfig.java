/*
 * Read-only settings for API access: debug, mock mode, base URL and caching.
 */
package nz.co.dradevex.sdk.framework.api.config;

public interface ApiConfig {

    boolean isDebug();

    boolean isMockMode();

    String getBaseUrl();

    boolean isCacheEnabled();
}
