/*
 * Entry activity that gets its presenter from the SDK component and hands it a view wrapper plus
 * the launching intent. It releases the presenter when the activity is destroyed.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.BootstrapLauncherPresenter;
import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.LauncherView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class BootstrapLauncherActivity extends AppCompatActivity {

    /**
     * Package-private so `BootstrapLauncherActivityMembersInjector` can assign it directly; it
     * stays null until injection runs.
     */
    BootstrapLauncherPresenter presenter;

    private LauncherView view = new LauncherViewImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before `launch`, because `presenter` is null until then.
        SdkApplication.getComponent().injectBootstrapLauncher(this);

        presenter.launch(view, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a null presenter if the activity is destroyed when injection has not set
        // the field.
        if (presenter != null) {
            presenter.release();
        }
    }
}
