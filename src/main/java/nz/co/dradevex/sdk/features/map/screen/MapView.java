/*
 * Callbacks that the map presenter and its story listener invoke: progress toggling, errors,
 * activity launches and navigation events.
 */
package nz.co.dradevex.sdk.features.map.screen;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;

public interface MapView {

    void showProgress();

    void startActivity(Intent intent);

    void showError(String errorMessage);

    void showEvent(NavigationEvent event);

    void hideProgress();
}
