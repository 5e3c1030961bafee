/*
 * Contract for building an Intent, starting a given Intent and attaching to an Activity.
 */
package nz.co.dradevex.sdk.framework.navigation.impl.contract;

import android.app.Activity;
import android.content.Intent;

public interface Navigator {

    Intent buildIntent();
    void start(Intent intent);
    void attach(Activity activity);
}
