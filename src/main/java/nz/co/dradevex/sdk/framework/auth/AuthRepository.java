/*
 * Runs account sign-in, registration, password changes and sign-out against the SDK's HTTP client,
 * and keeps the session and profile in preferences. Sign-in and registration run as callback
 * chains. A package callback parses the first response and may start a follow-up request through
 * fetchWithBearerToken or signIn. The last step reports to the caller through postSuccess,
 * postFailure or postComplete on mainThreadExecutor. Those callbacks share the package fields
 * preferences, networkClient and resources.
 */
package nz.co.dradevex.sdk.framework.auth;

import android.os.Bundle;
import android.support.v4.util.Pair;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.auth.model.ApiError;
import nz.co.dradevex.sdk.framework.auth.model.UserProfile;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpMethod;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class AuthRepository implements PresenterHost {

    /**
     * Every outcome sent through postSuccess, postFailure or postComplete runs on this executor
     * rather than on the thread that delivered the network response.
     */
    private final Executor mainThreadExecutor;
    private final SessionLoadCallback ticketProvider;
    /**
     * Each handle is overwritten by the next request of its kind, so release cancels only the
     * latest login, register and profile call.
     */
    private Call loginRequest;
    private Call registerRequest;
    private Call profileRequest;

    /**
     * Package-private so the callback classes in this package share the same store, client and
     * strings.
     */
    final PreferencesStore preferences;
    final AuthSession networkClient;
    final ResourceProvider resources;

    public AuthRepository(PreferencesStore preferences, AuthSession networkClient, ResourceProvider resources, Executor mainThreadExecutor, SessionLoadCallback ticketProvider) {
        this.preferences = preferences;
        this.networkClient = networkClient;
        this.resources = resources;
        this.mainThreadExecutor = mainThreadExecutor;
        this.ticketProvider = ticketProvider;
    }

    @Override
    public boolean isSignedIn() {
        // All three values must be non-empty per DateTimeUtils.isEmpty; this class never writes
        // these keys itself.
        boolean accessTokenEmpty = DateTimeUtils.isEmpty(preferences.getString("Auth.AccessToken"));
        boolean refreshTokenEmpty = DateTimeUtils.isEmpty(preferences.getString("Auth.RefreshToken"));
        boolean urlEmpty = DateTimeUtils.isEmpty(preferences.getString("Auth.UserProfileUrl"));
        return !accessTokenEmpty && !refreshTokenEmpty && !urlEmpty;
    }

    @Override
    public boolean isFacebookSignIn() {
        // The flag is not among the keys clearProfileKeys removes, so it can outlive signOut;
        // requiring isSignedIn makes it count only while a session is present.
        return isSignedIn() && preferences.getBoolean("Authentication.Sign.In.Facebook", false);
    }

    @Override
    public void register(Bundle bundle, ApiCallback cb) {
        String firstName = bundle.getString("Register.FirstName");
        String lastName = bundle.getString("Register.LastName");
        String email = bundle.getString("Register.Email");
        String password = bundle.getString("Register.Password");
        String passwordVerify = bundle.getString("Register.ConfirmPassword");

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("first_name", firstName));
        params.add(new Pair<>("last_name", lastName));
        params.add(new Pair<>("email", email));
        params.add(new Pair<>("password", password));
        params.add(new Pair<>("passwordVerify", passwordVerify));

        String url = networkClient.getBaseUrl() + "user";
        // Delivery on the client's executor is switched off; RegisterCallback and its follow-ups
        // report to the caller through mainThreadExecutor instead.
        HttpRequest req = HttpRequest
                .builder()
                .setMethod(HttpMethod.Post)
                .setUrl(url)
                .setParams(params)
                .setDeliverOnExecutor(false);
        // The handle is kept so release can pass it to networkClient.cancel.
        registerRequest = networkClient.execute(req, new RegisterCallback(this, cb, email, password));
    }

    @Override
    public void resetPassword(final String email, final ApiCallback cb) {
        // Unlike register and signIn, cb goes to the client unwrapped and without
        // setDeliverOnExecutor(false), so its thread and error text are the client's; the Call is
        // not kept, so release cannot cancel it.
        HttpRequest forgotPasswordRequest = HttpRequest
                .builder()
                .setMethod(HttpMethod.Post)
                .setParams(Collections.singletonList(new Pair<>("email", email)))
                .setUrl(networkClient.getBaseUrl() + "user/forgot-password");
        networkClient.execute(forgotPasswordRequest, cb);
    }

    @Override
    public void changePassword(final String password, final ApiCallback cb) {
        // Without a stored user URL there is nothing to PATCH, so cb.onNoResponse runs at once on
        // the calling thread and no request is made.
        if (networkClient.getUserUrl() == null) {
            cb.onNoResponse();
        } else {
            try {
                JSONObject object = new JSONObject().put("password", password);
                HttpRequest req = HttpRequest
                        .builder()
                        .setMethod(HttpMethod.Patch)
                        .setBody(object.toString())
                        .setUrl(networkClient.getUserUrl());
                networkClient.execute(req, cb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void signIn(final String email, final String password, final ApiCallback cb) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("grant_type", "dradevex"));
        params.add(new Pair<>("username", email));
        params.add(new Pair<>("password", password));
        String oauthUrl = networkClient.getBaseUrl() + "oauth";
        HttpRequest req = HttpRequest
                .builder()
                .setMethod(HttpMethod.Post)
                .setUrl(oauthUrl)
                .setParams(params)
                .setDeliverOnExecutor(false)
                .disableAuth();
        // Email sign-in reuses FacebookSignInCallback with false, so the stored Facebook flag
        // becomes false once the token parses, and the same chain then fetches and stores the
        // profile.
        loginRequest = networkClient.execute(req, new FacebookSignInCallback(this, cb, false));
    }

    @Override
    public void signInWithFacebook(final String token, final ApiCallback cb) {
        // Same oauth endpoint as signIn but with the facebook grant and the Facebook token; unlike
        // signIn, disableAuth is not called.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("grant_type", "facebook"));
        params.add(new Pair<>("access_token", token));

        String token_url = networkClient.getBaseUrl() + "oauth";
        HttpRequest req = HttpRequest
                .builder()
                .setMethod(HttpMethod.Post)
                .setUrl(token_url)
                .setParams(params)
                .setDeliverOnExecutor(false);

        FacebookSignInCallback callback = new FacebookSignInCallback(this, cb, true);
        // The handle is not stored, so release never cancels this request.
        networkClient.execute(req, callback);
    }

    @Override
    public void signOut() {
        // Session and profile keys go first, then the ticket provider's own session token; the
        // Facebook flag is left in place.
        clearSession();
        ticketProvider.clearSessionToken();
    }

    @Override
    public String getEmail() {
        return preferences.getString("User.Profile.Email", "");
    }

    @Override
    public String getFirstName() {
        return preferences.getString("User.Profile.FirstName", "");
    }

    @Override
    public String getLastName() {
        return preferences.getString("User.Profile.LastName", "");
    }

    @Override
    public String getProfileImageUrl() {
        return preferences.getString("User.Profile.ImageUrl.Normal", "");
    }

    @Override
    public void release() {
        // resetPassword, changePassword and signInWithFacebook requests are not reached, and
        // results already handed to postSuccess, postFailure or postComplete still go to
        // mainThreadExecutor.
        networkClient.cancel(loginRequest);
        networkClient.cancel(profileRequest);
        networkClient.cancel(registerRequest);
    }

    /**
     * The token goes into the header by hand because it has not yet been saved to networkClient,
     * which happens only in FacebookProfileCallback after the profile parses; ForwardingCallback
     * swaps any error text for the generic network message.
     */
    void fetchWithBearerToken(String accessToken, String url, ApiCallback cb) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accessToken);

        HttpRequest req = HttpRequest
                .builder()
                .setUrl(url)
                .setHeaders(headers)
                .setDeliverOnExecutor(false);
        profileRequest = networkClient.execute(req, new ForwardingCallback(this,cb));
    }

    /**
     * postSuccess runs callback.onSuccess(code, message). postFailure runs onError, and
     * postComplete runs onNoResponse.
     */
    void postSuccess(ApiCallback act, int code, String message) {
        mainThreadExecutor.execute(new SuccessRunnable(this, act, code, message));
    }

    void postFailure(ApiCallback act, int code, String message) {
        mainThreadExecutor.execute(new FailureRunnable(this, act, code, message));
    }

    void postComplete(ApiCallback act) {
        mainThreadExecutor.execute(new CompleteRunnable(this, act));
    }

    /**
     * Used before a fresh session is stored and on several failure paths, so a sign-in that fails
     * at those points leaves no stored profile behind.
     */
    final void clearSession() {
        networkClient.logout();
        clearProfileKeys();
    }

    private void clearProfileKeys() {
        // These five keys must stay in step with those storeProfile writes; the Facebook flag and
        // the ticket token are not touched.
        preferences.removeAll(Arrays.asList("User.Profile.Email", "User.Profile.FirstName", "User.Profile.LastName", "User.Profile.ImageUrl.Low", "User.Profile.ImageUrl.Normal"));
    }

    void storeProfile(UserProfile profile) {
        Bundle bundle = new Bundle();
        bundle.putString("User.Profile.Email", profile.getEmail());
        bundle.putString("User.Profile.FirstName", profile.getFirstName());
        bundle.putString("User.Profile.LastName", profile.getLastName());
        bundle.putString("User.Profile.ImageUrl.Low", profile.getLinks().getImageProfile().getLow());
        bundle.putString("User.Profile.ImageUrl.Normal", profile.getLinks().getImageProfile().getNormal());
        preferences.putBundle(bundle);
    }

    final void handleResponseError(ApiCallback cb, int code, String value) {
        // Picks the caller's message: a body that fails to parse or validate gives the generic
        // network text; otherwise parsed messages win over detail. If getMessages() returns "
        // Email in use\n", onError receives "Email in use".
        ApiError fail = ResponseParser.parseAuth(value);
        if (fail == null) {
            postFailure(cb, code, resources.getString(StringIds.network_failure_message));
        } else {
            if (fail.getMessages() != null) {
                postFailure(cb, code, fail.getMessages().trim());
            } else {
                postFailure(cb, code, fail.getDetail());
            }
        }
    }


}
