package nz.co.dradevex.sdk.framework.network.client.api;

import okhttp3.Call;

import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.network.request.HttpResponse;

/**
 * Session for the signed-in user. The ticket loader calls send synchronously and calls refresh
 * only when isTokenExpired reports true.
 */
public interface AuthSession {

	Call execute(HttpRequest request, ApiCallback callback);

	String getAccessToken();

	String getString(String resId, String... args);

	HttpResponse send(HttpRequest request);

	void track(Call call);

	void addListener(AuthToken listener);

	void logout();

	String getUserUrl();

	String getBaseUrl();

	boolean isLoggedIn();

	String refresh();

	boolean isTokenExpired();
}
