/*
 * Holds the Application and its application context, both fixed in the constructor.
 */
package nz.co.dradevex.sdk.framework.module;

import android.app.Application;
import android.content.Context;

public final class ApplicationModule {
    private final Context context;
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
        // This dereferences application, so a null argument throws NullPointerException here.
        this.context = application.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }

    public Application getApplication() {
        return this.application;
    }
}
