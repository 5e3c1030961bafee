/*
 * Implements MapView by forwarding each call to the MapActivity it holds: progress calls to the
 * activity's dialog helpers, errors to its single toast, navigation events to showFragment and
 * intents to startActivity. This gives the presenter a MapView without handing it the activity
 * type.
 */
package nz.co.dradevex.sdk.features.map.ui;

import android.content.Intent;

import nz.co.dradevex.sdk.features.map.screen.MapView;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;

class MapActivityViewCallbacks implements MapView {

    final MapActivity activity;

    MapActivityViewCallbacks(MapActivity activity) {
        this.activity = activity;
    }

    @Override public void showProgress() {
        activity.showProgressDialog();
    }

    @Override public void hideProgress() {
        activity.hideProgressDialog();
    }

    @Override public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override public void showError(String message) {
        activity.showToast(message);
    }

    @Override public void showEvent(NavigationEvent event) {
        activity.showFragment(event);
    }
}
