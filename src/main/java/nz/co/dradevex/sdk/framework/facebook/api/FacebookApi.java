/*
 * Facebook SDK operations the app needs: SDK setup, app-event activation per activity, login and
 * logout, and routing login results to a LoginListener.
 */
package nz.co.dradevex.sdk.framework.facebook.api;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;

import java.util.Collection;

public interface FacebookApi {

    void initSdk();

    void activateApp(Activity activity);

    void deactivateApp(Activity activity);

    void logIn(Fragment fragment, Collection<String> strings);

    void logOut();

    CallbackManager registerCallback(LoginListener callback);
}
