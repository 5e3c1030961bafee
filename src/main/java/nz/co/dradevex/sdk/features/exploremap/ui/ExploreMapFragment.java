/*
 * Hosts the explore map: a map child fragment with a sliding list panel of nearby points of
 * interest, driven by a presenter fetched from the SDK component. View state lives in
 * package-private fields that helper classes in this package read and write directly.
 * MapReadyCallback stores the map and asks the presenter to show points, and TouchListener
 * schedules a MapUpdateTask when a touch ends. That task filters pois to the visible region and
 * fills the list adapter, while PanelListener resizes the map padding and captures anchorBounds as
 * the panel slides. Lifecycle callbacks pass resume, pause and the camera position to the
 * presenter and drop view references on destroy.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapPresenter;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapView;
import nz.co.dradevex.sdk.features.navmenu.ui.DrawerSide;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.BaseHeaderView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.widgets.TouchableWrapper;
import nz.co.dradevex.sdk.views.LoadingDialog;

public class ExploreMapFragment extends Fragment {

    /**
     * Full set of points; MapUpdateTask filters it to the visible region before anything reaches
     * the list adapter.
     */
    List<ExploreMapPoi> pois = new ArrayList<>();

    List<PoiClusterManager> clusterManagers;
    Map<String, ClusterManager<ExploreMapPoi>> clusterManagersByType;

    ExploreMapPresenter presenter;

    PoiListAdapter adapter;

    GoogleMap map;
    SlidingUpPanelLayout slidingLayout;
    ImageView backgroundImage;

    BaseHeaderView headerView;
    LoadingDialog loadingDialog;

    /**
     * Snapshot of the visible region taken by PanelListener past the anchor point; MapUpdateTask
     * uses it when the live region has zero height.
     */
    LatLngBounds anchorBounds;

    /**
     * touching follows the finger on the map. boundsPending re-arms the anchorBounds snapshot
     * after a collapse or expand. zoomChanged is set by MapUpdateTask and reported once to the
     * presenter when the panel anchors.
     */
    boolean touching, boundsPending, zoomChanged;

    /**
     * Bound to the looper of the thread that constructs the fragment, which is where updateTask
     * runs.
     */
    private Handler handler = new Handler();
    private Runnable updateTask = new MapUpdateTask(this);
    private ExploreMapView presenterListener = new ExploreMapViewImpl(this);

    public static ExploreMapFragment newInstance(Bundle bundle) {
        ExploreMapFragment fragment = new ExploreMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = SdkApplication.getComponent().getExploreMap();
        // The presenter receives saved state and arguments before any view exists, so it can
        // restore itself ahead of onViewCreated.
        presenter.bindView(presenterListener, savedInstanceState, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);

        if (presenter != null) {
            presenter.showEntityHeader();
        }
    }

    private void setupViews(View view) {
        // After recreation the child fragment manager already holds the map fragment, so a new one
        // is added only when none is found; otherwise a second map would be stacked in the same
        // container.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.main_content);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(ViewIds.main_content, mapFragment, null);
            transaction.commit();
        }

        ((TouchableWrapper) ButterKnife.findById(view, ViewIds.main_content)).setTouchListener(new TouchListener(this));
        // The map arrives asynchronously, and until MapReadyCallback runs, map stays null, so
        // padding and update code skip their map work.
        mapFragment.getMapAsync(new MapReadyCallback(this));

        backgroundImage = (ImageView) ButterKnife.findById(view, ViewIds.background_image);

        adapter = new PoiListAdapter(getActivity());
        headerView = (BaseHeaderView) ButterKnife.findById(view, ViewIds.header_view);
        ListView listView = ButterKnife.findById(view, ViewIds.list_view);
        listView.setAdapter(adapter);

        slidingLayout = ButterKnife.findById(view, ViewIds.sliding_layout);
        slidingLayout.setPanelSlideListener(new PanelListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.explore_map_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera is saved only once a map exists; restoring code must read it back under the
        // key "Saved.Camera.Position".
        if (map != null) {
            outState.putParcelable("Saved.Camera.Position", map.getCameraPosition());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null && map != null) {
            // Hands the camera to the presenter so it can be reused when the view is recreated
            // while the fragment itself survives.
            presenter.setCameraPosition(map.getCameraPosition());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // References are cleared only when a presenter was bound; helper classes check presenter
        // for null before calling it.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            slidingLayout = null;
            headerView = null;
            map = null;
            backgroundImage = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawer and header setup happen only inside a ContentPresenterActivity, but the presenter
        // is resumed under any host.
        if (getActivity() instanceof ContentPresenterActivity) {
            ContentPresenterActivity activity = (ContentPresenterActivity) getActivity();
            activity.setDrawerSide(DrawerSide.End);
            activity.saveState(getArguments());

            int color = getResources().getColor(ColorResources.nav_bar_icon_start);
            activity.translateHeader(0, 0, 0, color, color);
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
    }

    /**
     * Bottom padding grows linearly from the panel height at offset 0 to the full view height at
     * offset 1. With a height of 1000, a panel height of 200 and offset 0.5, (1000 - 200) * 0.5 +
     * 200 = 600 px. slidingLayout must already be set, even when map is null.
     */
    final void adjustMapPadding(View view, float offset) {
        int height = view.getHeight();
        int panelHeight = slidingLayout.getPanelHeight();
        if (map != null) {
            map.setPadding(0, 0, 0, (int) ((height - panelHeight) * offset + panelHeight));
        }
    }

    /**
     * Removing the pending task first debounces the update. Two calls 500 ms apart, each with a
     * delay of 1200 ms, give a single run 1200 ms after the second call.
     */
    void scheduleUpdate(int delay) {
        handler.removeCallbacks(updateTask);
        handler.postDelayed(updateTask, delay);
    }
}
