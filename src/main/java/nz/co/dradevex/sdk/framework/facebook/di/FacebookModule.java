/*
 * Builds the FacebookApi as a FacebookManager bound to the given Android Context, which it later
 * uses for SDK initialisation.
 */
package nz.co.dradevex.sdk.framework.facebook.di;

import android.content.Context;

import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.facebook.impl.FacebookManager;

public class FacebookModule {
    public FacebookApi provideFacebook(Context context) {
        return new FacebookManager(context);
    }
}
