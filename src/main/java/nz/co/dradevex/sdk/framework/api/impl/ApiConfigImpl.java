/*
 * Fixed configuration with no inputs: debug and mock mode are off, caching is on, and the base URL
 * is one constant string.
 */
package nz.co.dradevex.sdk.framework.api.impl;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;

public class ApiConfigImpl implements ApiConfig {

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isMockMode() {
        return false;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.example/v1";
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }
}
