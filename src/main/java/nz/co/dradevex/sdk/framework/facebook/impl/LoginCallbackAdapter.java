/*
 * Turns Facebook's FacebookCallback<LoginResult> into the app's LoginListener, keeping only the
 * access token from a successful result.
 */
package nz.co.dradevex.sdk.framework.facebook.impl;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import nz.co.dradevex.sdk.framework.facebook.api.LoginListener;

class LoginCallbackAdapter implements FacebookCallback<LoginResult> {

    final FacebookManager manager;
    final LoginListener listener;

    LoginCallbackAdapter(FacebookManager manager, LoginListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        dispatchSuccess(loginResult);
    }

    /**
     * onSuccess routes here; reading the token means a null loginResult throws
     * NullPointerException.
     */
    public void dispatchSuccess(LoginResult loginResult) {
        listener.onSuccess(loginResult.getAccessToken());
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onError(FacebookException exception) {
        // The exception is dropped, so the listener learns only that login failed.
        listener.onError();
    }
}
