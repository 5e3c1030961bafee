/*
 * Sends HTTP requests described by NetworkRequestProperties through one shared OkHttpClient and
 * reports the outcome to a NetworkRequestDelegate. The constructor sets the timeouts and a disk
 * cache, then reads the username and API key from the app's manifest metadata and throws if either
 * is missing. startRequest builds the request with buildRequest, queues it on OkHttp, and sends
 * the result to onConnectionFailed, onRequestFailed or onRequestComplete, switching to the main
 * thread when the properties ask for it. The 1.0.0 API gets the credentials as form fields and v2
 * gets them as a Basic auth header.
 */
package nz.co.rallavo.shared.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.network.models.NetworkRequestProperties;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class DefaultNetworkRequestProvider implements NetworkRequestProvider {
    private static final String TAG = DefaultNetworkRequestProvider.class.getSimpleName();
    /**
     * Media type for v2 POST bodies.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The same 30-second limit is applied separately to connecting, reading and writing.
     */
    private static final long timeoutSeconds = 30;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes of cached responses at most.
     */
    private static final long cacheSizeBytes = 5 * 1024 * 1024; // Set our cache size (5MB)
    private static final String cacheDirName = "rallavo_okhttp_response_cache";

    private static final String usernameParam = "username";
    private static final String apiKeyParam = "api_key";
    private static final String sdkVersionParam = "sdk_version";

    final ThreadUtilsProvider threadUtils;

    private final Context context;
    private final OkHttpClient httpClient;
    private final String apiKey;
    private final String username;

    public DefaultNetworkRequestProvider(Context context, ThreadUtilsProvider threadUtils) {
        this.context = context;
        this.threadUtils = threadUtils;
        this.httpClient = new OkHttpClient();

        httpClient.setConnectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        httpClient.setReadTimeout(timeoutSeconds, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(timeoutSeconds, TimeUnit.SECONDS);

        // Set up the cache
        try {
            // The cache lives in its own folder under the app cache directory. If creating it
            // fails, the exception is swallowed and the client runs uncached.
            File cacheDir = new File(this.context.getCacheDir(), cacheDirName);
            Cache cache = new Cache(cacheDir, cacheSizeBytes);
            httpClient.setCache(cache);
        } catch (Exception e) {
            // Requests still work without a cache
        }

        // The username is read before the API key, so when both entries are missing the exception
        // comes from readUsername; either one missing makes construction fail.
        username = readUsername(context);
        apiKey = readApiKey(context);
    }

    @Override
    public void startRequest(final NetworkRequestProperties properties, final NetworkRequestDelegate delegate) {
        // An empty URL is reported at once, on the caller's thread, whatever
        // shouldRespondOnMainThread says, and no request is sent.
        if (DateTimeUtils.isEmpty(properties.getUrl())) {
            delegate.onConnectionFailed();
            return;
        }

        Request request = buildRequest(properties);
        Call call = httpClient.newCall(request);
        // enqueue runs the call on OkHttp's worker threads, so both callbacks below start off the
        // main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // onFailure covers transport problems such as timeouts or no connection; HTTP
                // error statuses still come through onResponse.
                if (properties.shouldRespondOnMainThread()) {
                    threadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onConnectionFailed();
                        }
                    });
                } else {
                    delegate.onConnectionFailed();
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // The body stays an empty string when there is none. Otherwise it is read fully
                // and closed here on the worker thread, so the delegate gets a plain string and
                // the connection is released before any main-thread hop.
                String body = "";
                if (response.body() != null) {
                    body = response.body().string();
                    response.body().close();
                }
                // The Runnables below capture this final copy, since body is reassigned above.
                final String finalBody = body;
                // isSuccessful means a status from 200 to 299. For example, 404 calls
                // onRequestFailed(404, body), and 204 calls onRequestComplete(204, "").
                if (!response.isSuccessful()) {
                    if (properties.shouldRespondOnMainThread()) {
                        threadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onRequestFailed(code, finalBody);
                            }
                        });
                    } else {
                        delegate.onRequestFailed(code, finalBody);
                    }
                } else {
                    if (properties.shouldRespondOnMainThread()) {
                        threadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onRequestComplete(code, finalBody);
                            }
                        });
                    } else {
                        delegate.onRequestComplete(code, finalBody);
                    }
                }
            }
        });
    }

    private Request buildRequest(NetworkRequestProperties properties) {
        Request.Builder request = new Request.Builder();

        // The caller's URL is appended unchanged to the v2 or 1.0.0 base path, so it must be a
        // relative path.
        if(properties.useV2()) {
            request.url("https://service.example/api/v2/" + properties.getUrl());
        } else {
            request.url("https://beta.service.example/api/1.0.0/" + properties.getUrl());
        }

        // This switch has no default, so any other method value leaves the builder's default GET
        // with no cache rules.
        switch (properties.getMethod()) {
            case Get:
                request.get();

                // If we want a cached response details should be specified
                int maxAge = properties.getMaximumCacheAgeInSeconds();
                // Zero or less keeps normal cache behaviour. With 60, a cached response up to 60
                // seconds old is accepted, and so is one up to 60 seconds past its expiry.
                if (maxAge > 0) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxAge(maxAge, TimeUnit.SECONDS)
                            .maxStale(maxAge, TimeUnit.SECONDS)
                            .build();
                    request.cacheControl(cacheControl);
                }

                break;
            case Head:
                request.head();
                break;
            case Post:
                // Null parameters count as none. Form fields follow the map's iteration order.
                Map<String, String> params = properties.getPostParameters();
                FormEncodingBuilder formBuilder = new FormEncodingBuilder();
                if (params != null) {
                    for (String key : params.keySet()) {
                        formBuilder.add(key, params.get(key));
                    }
                }

                if (!properties.useV2()) {

                    // The credentials and the SDK version are added after the caller's parameters,
                    // so a caller parameter with the same name is sent as well, not replaced.
                    formBuilder.add(usernameParam, username);
                    formBuilder.add(apiKeyParam, apiKey);
                    formBuilder.add(sdkVersionParam, "2.0.4");

                    request.post(formBuilder.build());
                } else {
                    // Credentials.basic Base64-encodes "username:apiKey" into the Basic
                    // authorization value.
                    request.header("Authorization", Credentials.basic(username, apiKey));
                    request.header("Content-Type", "application/json");
                    request.header(sdkVersionParam, "2.0.4");

                    // An explicit body takes precedence, and the parameters are only turned into
                    // JSON when no body is given; null parameters then give an empty body.
                    String body = properties.getBody();
                    if (body != null) {
                        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, body);
                        request.post(requestBody);
                    } else {
                        // Without a body, the post parameters are sent as a JSON object.
                        request.post(RequestBody.create(MEDIA_TYPE_JSON, params == null ? "" : new JSONObject(params).toString()));
                    }
                }
                break;
        }

        // Add additional headers if provided
        Map<String, String> headers = properties.getHeaders();
        // Caller headers are applied last, and header() replaces any existing value, so they can
        // override the Authorization or Content-Type set above.
        if (headers != null) {
            for (String key : headers.keySet()) {
                request.header(key, headers.get(key));
            }
        }
        return request.build();
    }

    /// Reads the API Key from the meta-data of the application's AndroidManifest.xml. Throws
    /// an [IllegalStateException] if it couldn't be found.
    /// - Parameter context: The context to be used when loading the meta data
    /// - Returns: The developer's API Key
    private String readApiKey(Context context)
    {
        String apiKey = null;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;

            if (metaData != null) {
                // The value is looked up under the rallavo_api_key metadata name and cast to
                // String.
                apiKey = (String)metaData.get("rallavo_api_key");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        // A missing package or missing metadata also leaves apiKey null, because
        // NameNotFoundException is swallowed above, so every failure ends in this same exception.
        if (apiKey == null)
        {
            // The APIKey was not found, or it was the wrong type
            throw new IllegalStateException("The meta-data tag in your app's AndroidManifest.xml does not have the right value. You must have the following declaration within the <application> element:     <meta-data android:name=\"rallavo_api_key\" android:value=\"your_api_key\" /> <meta-data android:name=\"rallavo_username\" android:value=\"your_username\" />");
        }

        // Return the APIKey if it was found
        return apiKey;
    }


    private String readUsername(Context context)
    {
        // Same lookup and failure rule as readApiKey, applied to the rallavo_username entry.
        String username = null;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;

            if (metaData != null) {
                username = (String)metaData.get("rallavo_username");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (username == null)
        {
            // The username was not found, or it was the wrong type
            throw new IllegalStateException("The meta-data tag in your app's AndroidManifest.xml does not have the right value. You must have the following declaration within the <application> element:     <meta-data android:name=\"rallavo_api_key\" android:value=\"your_api_key\" /> <meta-data android:name=\"rallavo_username\" android:value=\"your_username\" />");
        }

        // Return the username if it was found
        return username;
    }
}
