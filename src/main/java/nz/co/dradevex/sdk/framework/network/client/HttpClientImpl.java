package nz.co.dradevex.sdk.framework.network.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpMethod;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.network.request.HttpResponse;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Implementation of the {@link AuthSession} interface backed by an OkHttp client
 */
public class HttpClientImpl implements AuthSession {

    protected final Context context;
    private final ResourceProvider resources;
    private final ApiConfig environment;
    private final PreferencesStore authStorage;
    /**
     * Used only for the current time in milliseconds, both when stamping token expiry and when
     * checking it.
     */
    private final DeviceInfo clock;
    private final LocationResolver location;
    private final OkHttpClient okHttpClient;
    private final ConnectivityManager connectivityManager;

    // visible to the request callbacks
    final Executor mainThread;
    final Logger logger;

    public HttpClientImpl(Context context, ResourceProvider resources, ApiConfig environment, PreferencesStore authStorage, DeviceInfo clock, LocationResolver location, Executor mainThread, Logger logger) {
        this.context = context;
        this.resources = resources;
        this.environment = environment;
        this.authStorage = authStorage;
        this.clock = clock;
        this.location = location;
        this.mainThread = mainThread;
        this.logger = logger;
        // Fetched once here and reused on every isNetworkConnected() call.
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // create the client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        // The interceptor keeps this instance so it can check and refresh the stored tokens before
        // requests go out.
        builder.addInterceptor(new AuthInterceptor(this));

        // use a cache
        try {
            // 52428800 bytes is 50 * 1024 * 1024, or 50 MB, under the app cache directory. If
            // setting it up throws, the failure is only logged and the client is built without it.
            File cacheDirectory = new File(context.getCacheDir(), "okhttp_response_cache");
            builder.cache(new Cache(cacheDirectory, 52428800L));
        } catch (Exception e) {
            this.logger.warn("Unable to create OkHttp response cache...");
        }
        okHttpClient = builder.build();
    }

    /**
     * @return the stored access token
     */
    @Override
    public synchronized String getAccessToken() {
        // Synchronized like refresh() and the token check in isTokenExpired(), so the token is
        // read under the same lock that writes it.
        return authStorage.getString("Auth.AccessToken");
    }

    @Override
    public void saveToken(AuthToken token) {
        // All four values go out in one bundle write. Expiry is stored as an absolute time: at
        // 1,000,000 ms with expiresIn 3600 s it becomes 4,600,000 ms.
        final Bundle bundle = new Bundle();
        bundle.putString("Auth.UserProfileUrl", token.getLinks().getUser());
        bundle.putString("Auth.AccessToken", token.getAccessToken());
        bundle.putString("Auth.RefreshToken", token.getRefreshToken());
        bundle.putLong("Auth.TokenExpiry", clock.getTimeMillis() + (token.getExpiresIn() * 1000L));
        authStorage.putBundle(bundle);
    }

    @Override
    public void logout() {
        // Removes exactly the four keys saveToken writes.
        authStorage.removeAll(Arrays.asList("Auth.UserProfileUrl", "Auth.AccessToken", "Auth.RefreshToken", "Auth.TokenExpiry"));
    }

    /**
     * Get the authenticated user's url
     *
     * @return the stored user profile url
     */
    @Override
    public String getUserUrl() {
        return authStorage.getString("Auth.UserProfileUrl");
    }

    /**
     * Get the base server url for API calls
     */
    @Override
    public String getBaseUrl() {
        return environment.isMockMode() ? resources.getString(StringIds.http_request_base_url_dev) : resources.getString(StringIds.http_request_base_url_live);
    }

    /**
     * Check if the device currently has a connected network
     *
     * @return true if an active network is connected
     */
    @Override
    public synchronized boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when no network is active, which counts as false.
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (info != null) && info.isConnected();
    }

    /**
     * Returns null when no network call starts (empty url or skipped request). In that case the
     * callback has already received onNoResponse on the calling thread.
     */
    @Override
    public Call execute(HttpRequest httpRequest, ApiCallback callback) {
        Call call = null;
        if (DateTimeUtils.isEmpty(httpRequest.getUrl())) {
            callback.onNoResponse();
        } else {
            // create the request to execute
            final Request okRequest = buildOkRequest(httpRequest);
            if (shouldSkipAuth(okRequest, httpRequest)) {
                // don't check, just fallthrough to success
                callback.onNoResponse();
            } else {
                // The call runs asynchronously, and its outcome reaches the callback through
                // ResponseCallback.
                call = okHttpClient.newCall(okRequest);
                call.enqueue(new ResponseCallback(this, httpRequest, callback));
            }
        }
        return call;
    }

    @Override
    public void cancel(Call call) {
        // A null call is accepted because execute returns null when nothing was started.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Blocking. Returns null for an empty url, a skipped request or an IOException, so callers
     * must check for null.
     */
    @Override
    public HttpResponse send(HttpRequest httpRequest) {
        HttpResponse httpResponse = null;
        if (!DateTimeUtils.isEmpty(httpRequest.getUrl())) {
            // create the request to execute
            final Request okRequest = buildOkRequest(httpRequest);
            if (shouldSkipAuth(okRequest, httpRequest)) {
                // don't check, just fallthrough to success
                httpResponse = null;
            } else {
                try {
                    logger.info("Before sync");
                    final Response response = okHttpClient.newCall(okRequest).execute();
                    logger.info("After sync");

                    final int statusCode = response.code();
                    String body = "";
                    if (response.body() != null) {
                        body = response.body().string();
                        response.body().close();
                    }
                    httpResponse = new HttpResponse(statusCode, body);
                } catch (IOException e) {
                    // a failed request yields no response
                }
            }
        }
        return httpResponse;
    }

    /**
     * Synchronized so only one refresh runs at a time. Returns the new access token, or null on a
     * non-200 status, an unparseable body or an invalid token.
     */
    @Override
    public synchronized String refresh() {
        String token = null;
        final List<android.support.v4.util.Pair<String, String>> params = new ArrayList<>();
        params.add(new android.support.v4.util.Pair<String, String>("grant_type", "refresh_token"));
        params.add(new android.support.v4.util.Pair<String, String>("refresh_token", authStorage.getString("Auth.RefreshToken")));

        // send synchronous request to get new token
        final HttpRequest request = HttpRequest.builder()
                .setMethod(HttpMethod.Post)
                .setUrl(getBaseUrl() + "oauth")
                .setHeaders(Collections.singletonMap("Authorization", "Basic " + getApiKeyBase64()))
                .setParams(params)
                .setSkipAuthRefresh(true);
        // setSkipAuthRefresh(true) tags this request so AuthInterceptor lets it through. Without the tag,
        // its expiry check would call refresh() again on this same thread, since the lock is
        // reentrant.
        HttpResponse response = send(request);
        if (response != null && response.getStatusCode() == 200) {
            AuthToken auth = ResponseParser.parseProfile(response.getBody());
            if (auth != null && auth.isValid()) {
                // The new tokens are stored before returning, so later requests and expiry checks
                // see them.
                saveToken(auth);
                token = auth.getAccessToken();
            }
        }
        return token;
    }

    /**
     * Appends the given ids, url encoded and comma separated, as an ids query parameter onto the url provided.
     */
    @Override
    public String appendIds(String url, String... ids) {
        // With url "a" and ids {"x y", "z"}, the result is "a?ids=x+y,z". A null id ends the loop
        // and drops every id after it. With no ids the result is "a?ids=".
        String builder = url + "?ids=";
        for (int i = 0;i < ids.length;i++) {
            String id = ids[i];
            if (id == null) {
                break;
            }
            try {
                String encoded = URLEncoder.encode(id, "UTF-8");
                builder += encoded;
            } catch (UnsupportedEncodingException e) {
                this.logger.warn("Unable to encode url=" + id);
            }
            if (i < ids.length - 1) {
                builder += ",";
            }
        }
        return builder;
    }

    /**
     * Whether the request is skipped and reported as a success without going to the network
     */
    private boolean shouldSkipAuth(Request okRequest, HttpRequest httpRequest) {
        return !environment.isDebug() && !okRequest.isHttps() && !httpRequest.isLogging();
    }

    /**
     * Convert the internal {@link HttpRequest} object into an {@link Request}
     */
    private Request buildOkRequest(HttpRequest httpRequest) {
        final Request.Builder builder = new Request.Builder().url(httpRequest.getUrl());
        if (httpRequest.isSkipAuthRefresh()) {
            // This string is the prefix AuthInterceptor tests with startsWith. Both sides must
            // change together, or skipAuthRefresh requests will trigger the token refresh again.
            builder.tag((Object) "!IGNORE_AUTH!");
        }
        switch (httpRequest.getMethod()) {
            case Get:
                builder.get();
                final int timeout = httpRequest.getTimeout();
                // The timeout is applied in seconds, so the default 1800 means 1800 seconds.
                if (timeout > 0) {
                    builder.cacheControl(new CacheControl.Builder().maxAge(timeout, TimeUnit.SECONDS).maxStale(timeout, TimeUnit.SECONDS).build());
                }
                break;
            case Head:
                builder.head();
                break;
            case Post:
                // url encoded form request
                final List<android.support.v4.util.Pair<String, String>> params = httpRequest.getParams();
                // Params win over body. A Post with neither params nor a non-empty body gets no
                // body here.
                if (params != null) {
                    // build the form parameters
                    final FormBody.Builder formBuilder = new FormBody.Builder();
                    for (android.support.v4.util.Pair param : params) {
                        formBuilder.add((String)param.first, (String)param.second);
                    }
                    builder.post(formBuilder.build());
                } else if (!TextUtils.isEmpty(httpRequest.getBody())) {
                    // just pass the body
                    builder.post(RequestBody.create(MediaType.parse("application/json"), httpRequest.getBody()));
                }
                break;
            case Patch:
                builder.patch(RequestBody.create(MediaType.parse("application/json"), httpRequest.getBody()));
                break;
            default:
                // ignore
                break;
        }

        // authorization header
        final Map<String, String> headers = buildHeaders(httpRequest.requiresAuth());
        for (String key : headers.keySet()) {
            builder.header(key, headers.get(key));
        }

        // add custom headers
        final Map<String, String> userHeaders = httpRequest.getHeaders();
        if (userHeaders != null) {
            for (String key : userHeaders.keySet()) {
                builder.header(key, userHeaders.get(key));
            }
        }

        return builder.build();
    }

    /**
     * Build the headers to send along with the request
     *
     * @return a set of header key value pairs
     */
    private Map<String, String> buildHeaders(boolean requiresAuth) {
        // Throws IllegalArgumentException when the user agent id is empty or the version code is
        // 0, so building any request fails in those cases.
        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.dradevex.*+json;version=2.1");
        final String geoPosition = location.getProviderName();
        if (!DateTimeUtils.isEmpty(geoPosition)) {
            headers.put("Geo-Position", geoPosition);
        }
        // Language code only, e.g. "en", with no region.
        headers.put("Accept-Language", Locale.getDefault().getLanguage());

        // build the user agent header
        final nz.co.dradevex.sdk.device.DeviceInfo device = new nz.co.dradevex.sdk.device.DeviceInfo(context);
        final String ua = resources.getString(StringIds.app_user_agent_id);
        if (DateTimeUtils.isEmpty(ua)) {
            throw new IllegalArgumentException("No user agent id specified");
        }
        int versionCode = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // handled below by the version check
        }
        if (versionCode == 0) {
            throw new IllegalArgumentException("App version not found");
        }
        // Example value: "ua 42 (Model; 9; res=1080x1920; bluetooth=true; gps=false)". The wifi
        // and carrier parts are added only when non-null.
        String agent = ua + " " + versionCode + " (" + device.getDeviceModel() + "; " + device.getOsVersion() + "; res=" + device.getScreenWidth() + "x" + device.getScreenHeight();
        if (device.getWifiSsid() != null) {
            agent += "; wifi=" + device.getWifiSsid();
        }
        if (device.getCarrierName() != null) {
            agent += "; carrier=" + device.getCarrierName();
        }
        agent += "; bluetooth=" + device.isBluetoothEnabled();
        agent += "; gps=" + location.isConnected() + ")";
        headers.put("User-Agent", agent);

        // use the bearer token when auth is required and a token is stored, otherwise the api key
        final String accessToken = getAccessToken();
        // Basic with the api key is used when auth is not required or no access token is stored.
        if (!requiresAuth || DateTimeUtils.isEmpty(accessToken)) {
            headers.put("Authorization", "Basic " + getApiKeyBase64());
        } else {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        headers.put("X-Device-Id", device.getUuid());
        return headers;
    }

    /**
     * Get the base64 encoded api key token, used to fetch tokens
     */
    final String getApiKeyBase64() {
        // NO_WRAP keeps the encoded key on one line, because a line break is not allowed inside a
        // header value.
        return Base64.encodeToString(resources.getString(StringIds.app_api_key).getBytes(), Base64.NO_WRAP);
    }

    /**
     * Determine if the stored token is about to expire (synchronous)
     *
     * @return true if a complete session is stored and its token expires within the next two minutes
     */
    @Override
    public boolean isTokenExpired() {
        // If any of the three stored values is missing, the result is false. The interceptor
        // therefore never attempts a refresh without a full session.
        boolean result = false;
        synchronized (this) {
            // check if we have required tokens
            final boolean essentialsPresent = !DateTimeUtils.isEmpty(authStorage.getString("Auth.AccessToken")) &&
                    !DateTimeUtils.isEmpty(authStorage.getString("Auth.RefreshToken")) &&
                    !DateTimeUtils.isEmpty(authStorage.getString("Auth.UserProfileUrl"));
            if (!essentialsPresent) {
                return result;
            }
        }

        // check the expiry against the current time, with a two minute buffer
        long frontExpiry = 120000L;
        // With expiry 4,600,000 and now 4,480,000: 4,600,000 - 120,000 = 4,480,000 <= now, so the
        // token counts as expired. A missing expiry reads as 0, which always counts as expired.
        result = (authStorage.getLong("Auth.TokenExpiry", 0L) - frontExpiry) <= clock.getTimeMillis();
        return result;
    }
}
