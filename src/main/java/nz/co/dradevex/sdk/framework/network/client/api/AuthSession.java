/*
 * Contract for an authorised HTTP session: execute takes an ApiCallback and returns an OkHttp Call
 * that cancel accepts, send returns an HttpResponse directly, and the other members handle the
 * token, its expiry and refresh, and base and user URLs.
 */
package nz.co.dradevex.sdk.framework.network.client.api;

import okhttp3.Call;

import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.network.request.HttpResponse;

public interface AuthSession {

	Call execute(HttpRequest request, ApiCallback callback);

	String getAccessToken();

	String appendIds(String url, String... ids);

	HttpResponse send(HttpRequest request);

	void cancel(Call call);

	void saveToken(AuthToken token);

	void logout();

	String getUserUrl();

	String getBaseUrl();

	boolean isNetworkConnected();

	String refresh();

	boolean isTokenExpired();
}
