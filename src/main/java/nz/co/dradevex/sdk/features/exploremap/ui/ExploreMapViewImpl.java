/*
 * Carries out the presenter's view requests by acting directly on the owning ExploreMapFragment's
 * map, sliding panel, dialogs and cluster state. clearMarkers has to run before showMarkers or any
 * map callback. It installs the map listeners and builds the clusterManagers list and the
 * clusterManagersByType map, which showMarkers and every listener read. The camera methods turn
 * presenter requests into CameraUpdateFactory updates. The loading and error methods show dialogs
 * on the fragment's activity.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;
import nz.co.dradevex.sdk.views.LoadingDialog;

/**
 * The ExploreMapView implementation.
 */
class ExploreMapViewImpl implements ExploreMapView {

    /**
     * Every listener created in clearMarkers holds this view and reaches the map and cluster state
     * through this field.
     */
    final ExploreMapFragment fragment;

    ExploreMapViewImpl(ExploreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showHeader(Bundle bundle) {
        fragment.headerView.applyArguments(bundle);
    }

    @Override
    public void animateCamera(LatLng latLng, float zoomLevel, int durationMillis) {
        // A null target together with a negative zoom leaves nothing to animate, so the method
        // returns without touching the map.
        if (latLng == null && zoomLevel < 0) {
            return;
        }

        CameraUpdate cameraUpdate = null;
        // A null target keeps the current position and a negative zoom keeps the current zoom. For
        // example, (null, 12) zooms only, (latLng, -1) pans only, and (latLng, 12) sets both.
        if (latLng == null) {
            cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel);
        } else if (zoomLevel < 0) {
            cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        } else {
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoomLevel).build());
        }
        fragment.map.animateCamera(cameraUpdate, durationMillis, null);
    }

    @Override
    public void moveCamera(LatLng latLng, float zoomLevel) {
        // Unlike animateCamera, this has no null or negative handling: both values go straight to
        // newLatLngZoom and are applied without animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        fragment.map.moveCamera(cameraUpdate);
    }

    @Override
    public void showMarkers(List<ExploreMapPoi> clusteredPois, List<ExploreMapPoi> allPois) {
        for (ExploreMapPoi poi : clusteredPois) {
            // POIs are routed by type through the map built in clearMarkers. A type that belongs
            // to no configured group is logged, and its POI stays off the map.
            ClusterManager<ExploreMapPoi> clusterManager = fragment.clusterManagersByType.get(poi.getType());
            if(clusterManager != null) {
                clusterManager.addItem(poi);
            } else {
                SdkApplication.getComponent().getLogger().warn("Can't find cluster manager with type=" + poi.getType());
            }
        }
        // The full list is stored apart from the clustered subset added above, then scheduleUpdate
        // is called with 200.
        fragment.pois = allPois;
        fragment.scheduleUpdate(200);
    }

    @Override
    public boolean selectMarker(Marker marker) {
        fragment.slidingLayout.setPanelState(PanelState.COLLAPSED);
        return false;
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed first, so the fragment references at most one
        // loading dialog.
        hideLoading();

        fragment.loadingDialog = LoadingDialog.createIndeterminate(fragment.getActivity());
        fragment.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
            // Clearing the field makes a repeated hideLoading call do nothing.
            fragment.loadingDialog = null;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void clearMarkers() {
        // Listeners are created afresh on each call. They read fragment.clusterManagers when an
        // event arrives, so they see the lists rebuilt below.
        fragment.map.setMyLocationEnabled(true);
        fragment.map.setOnMapClickListener(new MapClickListener(this));
        fragment.map.setOnCameraChangeListener(new CameraChangeListener(this));
        fragment.map.setOnMarkerClickListener(new MarkerClickListener(this));

        // Earlier cluster managers take their markers off the map before being dropped.
        if (fragment.clusterManagers != null) {
            for (ClusterManager<?> oldManager : fragment.clusterManagers) {
                oldManager.clearItems();
                oldManager.cluster();
            }
        }

        fragment.clusterManagers = new ArrayList<>();
        fragment.clusterManagersByType = new HashMap<>();

        // Each inner list is one group of POI types. A type listed in two groups ends up mapped to
        // the later group's manager, because put overwrites the earlier entry.
        List<List<String>> typeGroups = SdkApplication.getComponent().getFeatureProvider().getExploreMap().getSectionRows();

        // One cluster manager per group of POI types, looked up by each type of the group
        for (List<String> types : typeGroups) {
            PoiClusterManager clusterManager = new PoiClusterManager(fragment.getContext(), fragment.map, types);
            fragment.clusterManagers.add(clusterManager);
            for (String type : types) {
                fragment.clusterManagersByType.put(type, clusterManager);
            }
        }

        // The info-window adapter and both info-window listeners ask the cluster managers in list
        // order.
        fragment.map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
        fragment.map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
        fragment.map.setOnInfoWindowCloseListener(new InfoWindowCloseListener(this));
    }

    @Override
    public void showErrorDialog(String title, String message) {
        FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        String dialogTag = "MaterialDialog";
        // The fixed tag is passed on every show; nothing here checks whether a dialog with that
        // tag is already showing.
        final ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(null, title, message, null, null, true);
        dialog.show(fm, dialogTag);
    }

    @Override
    public void prepareMarkerFocus() {
        // Stops whatever camera animation is running, such as one started by animateCamera.
        fragment.map.stopAnimation();
    }

    @Override
    public void showBackgroundImage(String url) {
        Glide.with(fragment)
                .load(url)
                .into(fragment.backgroundImage);
    }

    @Override
    public void animatePanel(int panelHeight) {
        // The panel height is passed on as the scheduleUpdate argument; no panel view is changed
        // here.
        fragment.scheduleUpdate(panelHeight);
    }

    @Override
    public void hidePanel() {
        // Only two map settings change here: all gestures and the my-location button are turned
        // off, and refreshMapPadding turns both back on.
        fragment.map.getUiSettings().setAllGesturesEnabled(false);
        fragment.map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void refreshMapPadding() {
        fragment.map.getUiSettings().setAllGesturesEnabled(true);
        fragment.map.getUiSettings().setMyLocationButtonEnabled(true);
    }

}
