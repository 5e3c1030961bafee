/*
 * Shows the map screen on top of RallaVoMapActivity and lets the injected MapPresenter drive it.
 * The presenter talks back through MapActivityViewCallbacks and receives popup taps through
 * MapActivityDelegate, and both call this activity's package-private methods. getMapConfig
 * attaches that delegate to the config the presenter builds. The activity keeps at most one toast
 * and one progress dialog, closing the old one before showing a new one, and adds navigation
 * fragments over the content view, tagged by event name.
 */
package nz.co.dradevex.sdk.features.map.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.features.map.screen.MapPresenter;
import nz.co.dradevex.sdk.features.map.screen.MapView;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.views.LoadingDialog;
import nz.co.rallavo.maps.RallaVoMapActivity;
import nz.co.rallavo.maps.RallaVoMapConfig;
import nz.co.rallavo.maps.RallaVoMapDelegate;

public class MapActivity extends RallaVoMapActivity {

    /**
     * Filled by the injection call in the constructor; MapActivityDelegate reads it directly.
     */
    MapPresenter presenter;

    /**
     * Field initializers run before the constructor body, so both helpers already exist, holding
     * this activity, when injection happens.
     */
    private RallaVoMapDelegate mapDelegate = new MapActivityDelegate(this);
    private MapView mapView = new MapActivityViewCallbacks(this);

    private Toast toast;
    private ProgressDialog progressDialog;

    public MapActivity() {
        SdkApplication.getComponent().injectMap(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.showEvent(mapView);
    }

    @Override protected RallaVoMapConfig getMapConfig() {
        return presenter.buildMapConfig()
            .mapDelegate(mapDelegate);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive the activity's window.
        hideProgressDialog();
    }

    @Override protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Paired with presenter.onStop in onPause, so each resume is matched by one stop.
            presenter.onStart();
        }
    }

    @Override public void onPause() {
        super.onPause();
        hideToast();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    final void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a later call, such as the one from onDestroy after hideProgress,
            // does nothing.
            progressDialog = null;
        }
    }

    final void showProgressDialog() {
        // Dismisses any earlier dialog first, so repeated showProgress calls never stack dialogs.
        hideProgressDialog();

        progressDialog = LoadingDialog.createIndeterminate(this);
        // The user cannot close it with back or an outside tap; it goes away through
        // hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    void showToast(String message) {
        hideToast();
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    void showFragment(NavigationEvent event) {
        String eventName = event.getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment existingFragment = fragmentManager.findFragmentByTag(eventName);
        // If a fragment with this event's name is already attached, the event is ignored, so
        // repeated events do not add copies.
        if (existingFragment != null) return;

        Fragment fragment = event.createFragment();
        switch (event.getTransition()) {
            case Grow:
                // On tablets the Grow transition has no exit animations (0), so the old content
                // stays still while the new fragment grows in; phones also play grow-out on exit
                // and on pop.
                if (SdkApplication.getComponent().getDeviceInfo().isTablet()) {
                    transaction.setCustomAnimations(AnimationResources.splash_modal_grow_in,
                        0,
                        AnimationResources.splash_modal_grow_in,
                        0);
                } else {
                    transaction.setCustomAnimations(AnimationResources.splash_modal_grow_in,
                        AnimationResources.splash_modal_grow_out,
                        AnimationResources.splash_modal_grow_in,
                        AnimationResources.splash_modal_grow_out);
                }
                break;
            default:
                // Other transitions use the two-argument form, which sets only the enter and exit
                // animations.
                transaction.setCustomAnimations(AnimationResources.fragment_content_enter, AnimationResources.nothing);
                break;
        }

        if (event.isAnimated()) {
            // Only animated events go on the back stack, so back pops them; non-animated ones are
            // added with no back stack entry.
            transaction.addToBackStack(null);
        }
        transaction.add(android.R.id.content, fragment, eventName);
        transaction.commit();
        // Runs the commit now rather than later, so findFragmentByTag sees the new fragment if the
        // same event arrives again at once.
        fragmentManager.executePendingTransactions();
    }
}
