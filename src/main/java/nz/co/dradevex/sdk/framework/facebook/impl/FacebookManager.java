/*
 * Forwards FacebookApi calls to static Facebook SDK entry points and the shared LoginManager
 * instance, keeping only the Context needed for initialisation. The SDK has to be initialised
 * through initSdk before the other calls use it. Login results come back through registerCallback,
 * which links a fresh CallbackManager to a LoginCallbackAdapter; the caller must pass activity
 * results into that returned manager.
 */
package nz.co.dradevex.sdk.framework.facebook.impl;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.util.Collection;

import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.facebook.api.LoginListener;

public class FacebookManager implements FacebookApi {

    private final Context context;

    public FacebookManager(Context context) {
        this.context = context;
    }

    @Override
    public void initSdk() {
        FacebookSdk.sdkInitialize(context);
    }

    @Override
    public void activateApp(Activity activity) {
        AppEventsLogger.activateApp(activity);
    }

    @Override
    public void deactivateApp(Activity activity) {
        AppEventsLogger.deactivateApp(activity);
    }

    @Override
    public void logIn(Fragment fragment, Collection<String> permissions) {
        // Requests read permissions only; the outcome arrives through the callback set up by
        // registerCallback.
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions);
    }

    @Override
    public void logOut() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public CallbackManager registerCallback(LoginListener callback) {
        CallbackManager manager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(manager, new LoginCallbackAdapter(this, callback));
        return manager;
    }

}
