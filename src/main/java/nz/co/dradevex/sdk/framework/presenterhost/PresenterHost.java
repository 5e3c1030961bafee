package nz.co.dradevex.sdk.framework.presenterhost;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.lifecycle2.Refreshable;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Refreshable account service that registers, signs in, resets or changes a password and signs out;
 * each request reports back through the given ApiCallback.
 */
public interface PresenterHost extends Refreshable {

    void register(Bundle args, ApiCallback listener);

    void signIn(String email, String password, ApiCallback apiCallback);

    void resetPassword(String email, ApiCallback listener);

    void changePassword(String password, ApiCallback listener);

    boolean isSignedIn();

    void signInWithFacebook(String token, ApiCallback listener);

    boolean isFacebookSignIn();

    void signOut();

    String getEmail();

    String getFirstName();

    String getLastName();

    String getProfileImageUrl();
}
