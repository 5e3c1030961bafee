package nz.co.dradevex.sdk.framework.network.client;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Interceptor that refreshes an expiring access token before a request is made
 */
class AuthInterceptor implements Interceptor {

    final HttpClientImpl client;

    /**
     * Constructor taking the parent {@link HttpClientImpl}
     */
    AuthInterceptor(HttpClientImpl client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response okResponse;
        // Requests tagged through HttpRequest.setSkipAuthRefresh pass through untouched. refresh() relies
        // on this so it does not recurse into itself.
        Request okRequest = chain.request();

        // requests tagged to skip auth go through unchanged
        if (okRequest.tag() instanceof String && ((String)okRequest.tag()).startsWith("!IGNORE_AUTH!")) {
            // response wasn't needing auth anyway
            okResponse = chain.proceed(okRequest);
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
                if (DateTimeUtils.isEmpty(token)) {
                    // sign out and fall back to the api key
                    client.logger.warn("Couldn't get new token for some reason, signing out ...");
                    client.logout();
                    okRequest = okRequest.newBuilder().header("Authorization", "Basic " + client.getApiKeyBase64()).build();
                } else {
                    // update the request with the new bearer token
                    client.logger.info("Got new token using it for request ...");
                    okRequest = okRequest.newBuilder().header("Authorization", "Bearer " + token).build();
                }
            }

            okResponse = chain.proceed(okRequest);
        }
        return okResponse;
    }
}
