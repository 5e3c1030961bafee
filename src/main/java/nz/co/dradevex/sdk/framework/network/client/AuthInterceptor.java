package nz.co.dradevex.sdk.framework.network.client;

import e.ar;
import e.as;
import e.bc;
import e.bh;

import java.io.IOException;

import nz.co.dradevex.sdk.framework.util.StringUtils;

/**
 * Interceptor that refreshes an expiring access token before a request is made
 */
class AuthInterceptor implements ar {

    final HttpClientImpl client;

    /**
     * Constructor taking the parent {@link HttpClientImpl}
     */
    AuthInterceptor(HttpClientImpl client) {
        this.client = client;
    }

    @Override
    public bh a(as chain) throws IOException {
        bh okResponse;
        // Requests tagged through HttpRequest.setNoCache pass through untouched. refresh() relies
        // on this so it does not recurse into itself.
        bc okRequest = chain.a();

        // requests tagged to skip auth go through unchanged
        if (okRequest.e() instanceof String && ((String)okRequest.e()).startsWith("!IGNORE_AUTH!")) {
            // response wasn't needing auth anyway
            okResponse = chain.a(okRequest);
        } else {
            // check expiry time
            boolean expired = client.isTokenExpired();
            // The refresh runs synchronously inside the interceptor, so this request waits until a
            // new token arrives or the refresh fails.
            if (expired) {
                client.logger.info("Token about to expire, getting new token ...");
                final String token = client.refresh();
                // On failure the stored session is cleared and this request goes out with the api
                // key. Later isTokenExpired calls then return false until new tokens are stored.
                if (StringUtils.isEmpty(token)) {
                    // sign out and fall back to the api key
                    client.logger.warn("Couldn't get new token for some reason, signing out ...");
                    client.logout();
                    okRequest = okRequest.f().a("Authorization", "Basic " + client.getApiKeyBase64()).c();
                } else {
                    // update the request with the new bearer token
                    client.logger.info("Got new token using it for request ...");
                    okRequest = okRequest.f().a("Authorization", "Bearer " + token).c();
                }
            }

            okResponse = chain.a(okRequest);
        }
        return okResponse;
    }
}
