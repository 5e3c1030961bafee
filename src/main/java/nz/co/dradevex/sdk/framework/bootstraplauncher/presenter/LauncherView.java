/*
 * Operations the launcher presenter needs from its screen, starting an activity and closing
 * itself.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.presenter;

import android.content.Intent;

public interface LauncherView {
    void startActivity(Intent intent);
    void finish();
}
