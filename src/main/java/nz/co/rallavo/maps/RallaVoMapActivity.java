/*
 * Hosts an indoor map fragment and hands every user action (map and marker taps, camera and floor
 * changes, search text, popup, header and nav-control buttons) to a shared MapPresenter, which
 * changes the screen by calling back through the MapView implementation held in mMapView. In
 * onCreate, initUI must run before the presenter is initialized so that the views exist when the
 * presenter starts calling MapView. The map itself is captured only when the fragment reports
 * onMapReady, so several callbacks check mMap for null first. Wayfinding paths load in a
 * WayfinderAsyncTask whose result is accepted only while it is still the current task, and the
 * resulting wayfinder id is kept in mWayfinderId for later zoom, step and release calls. The
 * presenter is disconnected and nulled in onDestroy, which is why every call into it is guarded.
 */
package nz.co.rallavo.maps;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.framework.widgets.TKCircularImageView;
import nz.co.rallavo.maps.internal.framework.widgets.TKMapPointOfInterestPopupView;
import nz.co.rallavo.maps.internal.framework.widgets.TKMapZoomPromptView;
import nz.co.rallavo.maps.internal.framework.widgets.TKSearchEditView;
import nz.co.rallavo.maps.internal.framework.widgets.TKWayfindingHeaderView;
import nz.co.rallavo.maps.internal.framework.widgets.TKWayfindingNavControlsView;
import nz.co.rallavo.maps.internal.framework.widgets.NavControlsListener;
import nz.co.rallavo.maps.internal.framework.widgets.SearchEditListener;
import nz.co.rallavo.maps.internal.framework.widgets.WayfindingHeaderListener;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingIntents;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPath;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingStage;
import nz.co.rallavo.maps.internal.mapscreen.MapPresenter;
import nz.co.rallavo.maps.internal.mapscreen.MapSearchFragment;
import nz.co.rallavo.maps.internal.mapscreen.MapView;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.ScreenMode;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

/**
 * Abstract base screen that hosts the map fragment and connects it to the shared MapPresenter.
 * Subclasses only supply the configuration through getMapConfig. The presenter drives every view
 * change through mMapView.
 */
public abstract class RallaVoMapActivity extends AppCompatActivity {

    /**
     * Intent extra key under which a {@link RallaVoBuilding} can be passed to a
     * {@link RallaVoMapActivity}.
     */
    public static final String BUILDING = "nz.co.rallavo.location.RallaVoMapActivity.Building";

    /**
     * The tag for the map fragment inside this activity.
     */
    private static final String MAP_FRAGMENT_TAG = "map";

    /**
     * Tag for the search fragment added in displaySearchFragment. Dismissal pops the back stack
     * rather than looking the fragment up by this tag.
     */
    private static final String SEARCH = "MapSearchFragment";

    /**
     * Obtained from the injector holder during field initialization, so it exists before onCreate.
     * onDestroy disconnects it and sets it to null, and every later callback checks for that null.
     */
    MapPresenter mPresenter = RallaVoInjectorHolder.getInstance().getMapPresenter();

    /**
     * Taken from the map config in onCreate. It may be null, so each notifyOwner method checks it
     * before calling.
     */
    RallaVoMapDelegate mMapDelegate;

    /**
     * Stays null until the fragment's onMapReady yields a non-null map.
     */
    RallaVoMap mMap;
    RallaVoBasicMapFragment mMapFragment;

    View mOverlayNormal;
    View mOverlayWayfinding;
    TKMapPointOfInterestPopupView mPointOfInterestPopup;
    TKSearchEditView mSearchEditView;
    TKMapZoomPromptView mZoomPromptView;
    View mWayfindingLoadingIndicator;
    View mWayfindingDistanceMessageContainer;
    TextView mWayfindingDistanceMessageTextView;
    TKWayfindingNavControlsView mWayfindingNavControlsView;
    TKWayfindingHeaderView mHeaderView;

    /**
     * Off-screen marker template. It is inflated with no parent, never attached, and reused for
     * every marker icon.
     */
    RelativeLayout mMarkerLayout;
    TKCircularImageView mMarkerView;
    /**
     * Maps marker ids returned by addMarker to the point of interest each marker stands for. It is
     * filled in loadMapMarker and read when a marker is clicked.
     */
    Map<Integer, RallaVoPointOfInterest> mMarkers;

    /**
     * The ID of the wayfinder associated with the current map.
     */
    long mWayfinderId;

    /**
     * The task currently loading a wayfinding path, or null when none is expected.
     */
    WayfinderAsyncTask mWayfinderTask;

    /**
     * The toast currently showing. It is kept so that a new message or onPause can cancel it.
     */
    private Toast mToast;

    /**
     * The presenter's only route to the UI. Each method applies one view or map change on the
     * presenter's behalf.
     */
    private MapView mMapView =
            new MapView() {

                @Override
                public void setScreenMode(ScreenMode screenMode) {
                    // Wayfinding mode swaps in the wayfinding overlay and disables the floor
                    // selector. Every other mode restores the normal overlay and re-enables the
                    // selector.
                    switch (screenMode) {
                        case Wayfinding:
                            mOverlayNormal.setVisibility(View.GONE);
                            mOverlayWayfinding.setVisibility(View.VISIBLE);
                            mMap.getUiSettings().setFloorSelectorEnabled(false);
                            break;
                        default:
                            mOverlayNormal.setVisibility(View.VISIBLE);
                            mOverlayWayfinding.setVisibility(View.GONE);
                            mMap.getUiSettings().setFloorSelectorEnabled(true);
                            break;
                    }
                }

                @Override
                public void setCurrentFloor(int level) {
                    mMap.setCurrentFloor(level);
                }

                @Override
                public void showPointOfInterestPopup(String iconUrl, String name) {
                    mPointOfInterestPopup.setIconUrl(iconUrl);
                    mPointOfInterestPopup.setTitle(name);
                    mPointOfInterestPopup.show();
                }

                @Override
                public void showPointOfInterestInstructions() {
                    mPointOfInterestPopup.showInstructions();
                }

                @Override
                public void hidePointOfInterestInstructions() {
                    mPointOfInterestPopup.hideInstructions();
                }

                @Override
                public void disablePointOfInterestInteraction() {
                    mPointOfInterestPopup.disableInteraction();
                }

                @Override
                public void enablePointOfInterestInteraction() {
                    mPointOfInterestPopup.enableInteraction();
                }


                @Override
                public void showWayfindingButton() {
                    mPointOfInterestPopup.showWayfindingButton();
                }

                @Override
                public void hideWayfindingButton() {
                    mPointOfInterestPopup.hideWayfindingButton();
                }

                @Override
                public void showSearchView() {
                    mSearchEditView.setVisibility(View.VISIBLE);
                }

                @Override
                public void hideSearchView() {
                    mSearchEditView.setVisibility(View.GONE);
                }

                @Override
                public void finishActivity() {
                    finish();
                }


                // Applies the config to the map, loads the building on the start floor, then wires
                // the map's tap, marker, camera and floor listeners so that each forwards to the
                // presenter.
                @Override
                public void initMap(RallaVoBuilding building, boolean isMyLocationButtonEnabled, int startFloor) {
                    mMap.getUiSettings().setMyLocationButtonEnabled(isMyLocationButtonEnabled);
                    mMap.loadBuilding(building);
                    mMap.setCurrentFloor(startFloor);
                    mMap.setOnMapClickListener(new RallaVoMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(int x, int y) {
                            if (null != mPresenter) {
                                mPresenter.mapTapped(x, y);
                            }
                        }
                    });
                    mMap.setOnMarkerClickListener(new RallaVoMap.OnMarkerClickListener() {

                        @Override
                        public void onMarkerClick(RallaVoMarker marker) {
                            // A click resolves the marker id through mMarkers, then searches the
                            // current floor's list for an entry with the same uid, so the
                            // presenter receives the floor's own instance. Floor entries with a
                            // null uid are skipped. Only the first match is passed on, and if none
                            // matches nothing happens.
                            List<RallaVoPointOfInterest> pointOfInterestsList = mMap.getCurrentFloor().getPointsOfInterest();
                            RallaVoPointOfInterest mRallaVoPointOfInterestMarker = mMarkers.get(marker.getId());

                            for (RallaVoPointOfInterest pointOfInterest : pointOfInterestsList) {
                                if (pointOfInterest.getUid() != null && pointOfInterest.getUid().equals(mRallaVoPointOfInterestMarker.getUid())) {

                                    if (null != mPresenter) {
                                        mPresenter.selectPointOfInterest(pointOfInterest);
                                    }

                                    break;
                                }
                            }
                        }
                    });
                    // Any camera movement, including pans and zooms, makes the presenter hide its
                    // overlays.
                    mMap.setOnCameraChangeListener(new RallaVoMap.OnCameraChangeListener() {

                        @Override
                        public void onCameraChange(RallaVoCameraPosition cameraPosition) {
                            if (null != mPresenter) {
                                mPresenter.hideOverlays();
                            }
                        }
                    });
                    mMap.setOnFloorChangedListener(new RallaVoMap.OnFloorChangedListener() {
                        @Override
                        public void onFloorChanged(RallaVoFloor floor) {
                            if (null != mPresenter) {
                                mPresenter.changeFloor(floor);
                            }
                        }
                    });
                }

                @Override
                public void showZoomPrompt() {
                    mZoomPromptView.show();
                }

                @Override
                public void hideZoomPrompt() {
                    mZoomPromptView.hide();
                }

                // Glide loads the icon as a bitmap asynchronously. Once it arrives, the bitmap
                // goes into the shared marker image view, and the whole template layout is
                // converted with ViewUtils.toBitmap immediately afterwards. That way each marker
                // gets its own icon even though the view is reused for every load.
                @Override
                public void loadMapMarker(String markerUrl, final RallaVoFloor floor, final RallaVoPointOfInterest pointOfInterest, final int size) {
                    Glide.with(RallaVoMapActivity.this)
                            .load(markerUrl)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> bitmapGlideAnimation) {
                                    RallaVoMarkerOptions markerOptions = new RallaVoMarkerOptions();

                                    mMarkerView.setImageBitmap(resource);

                                    markerOptions.setIcon(RallaVoIcon.fromBitmap(ViewUtils.toBitmap(mMarkerLayout)));
                                    markerOptions.setWidth(size);
                                    markerOptions.setHeight(size);
                                    markerOptions.setType(pointOfInterest.getType());
                                    // Moves the origin from the floor's corner to its centre and
                                    // flips the y axis. For example, on a 1000 by 800 floor a
                                    // point at (100, 50) becomes (-500 + 100, 400 - 50), which is
                                    // (-400, 350).
                                    markerOptions.setPosition(
                                            -(floor.getWidth() / 2) + pointOfInterest.getX(),
                                            floor.getHeight() / 2 - pointOfInterest.getY()
                                    );

                                    // The marker is placed on the point's floor level. Its id is
                                    // then registered with the presenter by uid and stored in
                                    // mMarkers so a later click can find the point again.
                                    final RallaVoMarker marker = mMap.addMarker(floor.getLevel(), markerOptions);
                                    
                                    if (null != mPresenter) {
                                        mPresenter.registerMarker(marker.getId(), pointOfInterest.getUid());
                                    }
                                    mMarkers.put(marker.getId(), pointOfInterest);
                                }

                            });
                }

                @Override
                public void hidePointOfInterestPopup() {
                    mPointOfInterestPopup.hide();
                }

                @Override
                public void launchWayfindingSelectionActivity(RallaVoPointOfInterest destination, List<RallaVoPointOfInterest> results, int resultsBreakpoint) {
                    Intent selectionIntent = WayfindingIntents.createIntent(RallaVoMapActivity.this, destination, results);
                    // resultsBreakpoint doubles as the request code. The selection result comes
                    // back through onActivityResult, which hands it to the presenter.
                    startActivityForResult(selectionIntent, resultsBreakpoint);
                }

                @Override
                public void clearSearchFocus() {
                    mSearchEditView.clearFocus();
                }

                @Override
                public void clearSearchText() {
                    mSearchEditView.setText("");
                }

                @Override
                public void moveCameraToPosition(int x, int y, int zoom, int angle) {
                    RallaVoCameraPosition position = new RallaVoCameraPosition.Builder()
                            .target(new RallaVoMapPosition(x, y))
                            .zoom(zoom)
                            .bearing(angle)
                            .build();
                    mMap.moveCamera(RallaVoCameraUpdateFactory.updateCameraPosition(position));
                }

                @Override
                public void notifyOwnerMapMarkerSelected(RallaVoPointOfInterest pointOfInterest) {
                    if (null != mMapDelegate) {
                        mMapDelegate.pointOfInterestMapMarkerSelected(pointOfInterest);
                    }
                }

                @Override
                public void notifyOwnerMapTapped(int x, int y) {
                    if (null != mMapDelegate) {
                        mMapDelegate.mapTapped(x, y);
                    }
                }

                @Override
                public void notifyOwnerPointOfInterestPopupSelected(RallaVoPointOfInterest pointOfInterest, String category) {
                    if (null != mMapDelegate) {
                        mMapDelegate.pointOfInterestPopupSelected(pointOfInterest, category);
                    }
                }

                @Override
                public void displaySearchFragment(MapSearchFragment searchFragment) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Putting the transaction on the back stack lets the system back button, or
                    // popBackStack in dismissSearchFragment, remove the search fragment again.
                    ft.addToBackStack(null);
                    ft.add(R.id.tk_map_host_container, searchFragment, SEARCH);
                    ft.commit();
                }

                @Override
                public void dismissSearchFragment(MapSearchFragment searchFragment) {
                    // The fragment animates out first, and the back stack is popped only once the
                    // animation has ended, so the fragment stays attached while it animates.
                    searchFragment.animateOut(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getSupportFragmentManager().popBackStack();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }

                @Override
                public void startWayfinding(final int originLevel, final int originId, final int destinationLevel, final int destinationId) {
                    // Clears any in-flight task and releases the previous wayfinder before the new
                    // request. A task that was still loading will then see it is stale and release
                    // its own wayfinder.
                    endWayfindingMode();

                    // Load the path in an AsyncTask after a short delay so the UI thread isn't blocked.

                    if (null != mMap) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The presenter may have been nulled by onDestroy during the
                                // delay. In that case no task is started.
                                if (null == mPresenter) {
                                    return;
                                }
                                WayfinderAsyncTask asyncTask =
                                        new WayfinderAsyncTask(originLevel, originId, destinationLevel, destinationId);
                                // Recorded before execute so that onPostExecute can confirm this
                                // task is still the current one.
                                mWayfinderTask = asyncTask;
                                asyncTask.execute();
                            }
                        }, 50);
                    }
                }

                @Override
                public void stopWayfinding() {
                    endWayfindingMode();
                }

                @Override
                public void showToastMessage(String message) {
                    displayToast(message);
                }

                @Override
                public void showWayfindingLoadingIndicator() {
                    mWayfindingLoadingIndicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void hideWayfindingLoadingIndicator() {
                    // INVISIBLE rather than GONE, so the indicator keeps its layout space while
                    // hidden.
                    mWayfindingLoadingIndicator.setVisibility(View.INVISIBLE);
                }

                @Override
                public void showDestinationName(String destinationName) {
                    mHeaderView.setDestinationName(destinationName);
                }

                @Override
                public void showDestinationFloor(String destinationFloor) {
                    mHeaderView.setDestinationFloor(destinationFloor);
                }

                @Override
                public void showDestinationIcon(String destinationIcon) {
                    mHeaderView.setDestinationIcon(destinationIcon);
                }

                @Override
                public void hideDestinationIcon() {
                    mHeaderView.hideDestinationIcon();
                }

                @Override
                public void showWayfindingPathDistanceMessage(String distance) {
                    mWayfindingDistanceMessageTextView.setText(distance);
                    mWayfindingDistanceMessageContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void hideWayfindingPathDistanceMessage() {
                    mWayfindingDistanceMessageContainer.setVisibility(View.GONE);
                }

                @Override
                public void showWayfindingFloorNavigationControls(WayfindingStage stage, String floorLevelLabel) {
                    mWayfindingNavControlsView.setStage(stage, floorLevelLabel);
                }

                @Override
                public void hideWayfindingFloorNavigationControls() {
                    mWayfindingNavControlsView.dismiss();
                }

                @Override
                public void zoomToWayfindingPath() {
                    // The mWayfinderId read here is the one current when the 200 ms delay ends. If
                    // wayfinding ended in the meantime it is 0.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mMap) {
                                mMap.zoomToPath(mWayfinderId);
                            }
                        }
                    }, 200);
                }

                @Override
                public void moveWayfindingPathBackward() {
                    // Uses the id stored by the last accepted task. It stays 0 until some task
                    // reaches onPostExecute as the current task.
                    mMap.moveWayfinderPathBackward(mWayfinderId);
                }

                @Override
                public void moveWayfindingPathForward() {
                    mMap.moveWayfinderPathForward(mWayfinderId);
                }
            };

    /**
     * Called twice in onCreate: once for the delegate and once for presenter initialization.
     */
    protected abstract RallaVoMapConfig getMapConfig();

    /**
     * Sets up the map activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_map_activity);
        // The delegate is read before initUI and before the presenter starts, so notifyOwner calls
        // made during initialization already reach it.
        mMapDelegate = getMapConfig().getMapDelegate();

        // The views must be looked up before the presenter receives mMapView, because the
        // presenter may call MapView methods right away.
        initUI();

        // Connect the view logic and the view.
        mPresenter.initialize(
                mMapView,
                getMapConfig(),
                getIntent()
        );

        // On a fresh start a new map fragment is added. On recreation the fragment manager has
        // already restored it, so it is found by tag instead. The listener is set in both cases.
        if (null == savedInstanceState) {
            // Set the Fragment.
            mMapFragment = RallaVoBasicMapFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.tk_map_host_container, mMapFragment, MAP_FRAGMENT_TAG);
            fragmentTransaction.commit();
        } else {
            mMapFragment = (RallaVoBasicMapFragment) getSupportFragmentManager().
                    findFragmentByTag(MAP_FRAGMENT_TAG);
        }

        //  Receiving the Map Listener
        mMapFragment.setMapListener(new RallaVoBasicMapFragment.MapListener() {
            @Override
            public void onMapReady() {
                // onMapReady can arrive more than once. Only the first call that yields a non-null
                // map stores it and asks the presenter to show the building.
                if (null == mMap) {
                    mMap = mMapFragment.getMap();
                    if (null != mMap) {
                        // Only load the building the first time the map becomes ready.
                        if (null != mPresenter) {
                            mPresenter.showBuilding();
                        }
                    }
                }
            }
        });
        mSearchEditView.setListener(new SearchEditListener() {

            @Override
            public void onTextChanged(String text) {
                if (null != mPresenter) {
                    mPresenter.onSearchTextChanged(text);
                }
            }

            @Override
            public void onFocus() {
                // Focusing the search field opens search only once the map exists.
                if (null != mMap && null != mPresenter) {
                    mPresenter.openSearch();
                }
            }

            @Override
            public void onKeyboardDismissed() {

            }
        });

        mMarkerLayout = (RelativeLayout)
                LayoutInflater.from(this).inflate(R.layout.default_marker, null);
        mMarkerView =
                (TKCircularImageView) mMarkerLayout.findViewById(R.id.circular_marker);
        // Created at the end of onCreate. It is first used by Glide callbacks and marker clicks,
        // which run after this.
        mMarkers = new HashMap<Integer, RallaVoPointOfInterest>();
    }

    private void initUI() {
        // Keeps the soft keyboard from resizing or panning the map layout when the search field
        // gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //  Container
        mOverlayNormal = findViewById(R.id.tk_map_overlay_normal);
        mOverlayWayfinding = findViewById(R.id.tk_map_overlay_wayfinding);

        //  Find references to controls so we can access them later
        mPointOfInterestPopup =
                (TKMapPointOfInterestPopupView) findViewById(R.id.tk_map_point_of_interest_popup);
        mSearchEditView = (TKSearchEditView) findViewById(R.id.tk_map_search_view);
        mZoomPromptView = (TKMapZoomPromptView) findViewById(R.id.tk_map_zoom_prompt);
        mWayfindingLoadingIndicator =
                findViewById(R.id.tk_map_wayfinding_loading_indicator);
        mWayfindingDistanceMessageContainer =
                findViewById(R.id.tk_wayfinding_distance_message_container);
        mWayfindingDistanceMessageTextView =
                (TextView) findViewById(R.id.tk_wayfinding_distance_message_text);
        mWayfindingNavControlsView =
                (TKWayfindingNavControlsView) findViewById(R.id.tk_map_wayfinding_nav_controls);
        // The wayfinding floor controls only relay their back and forward presses to the
        // presenter.
        mWayfindingNavControlsView.setListener(new NavControlsListener() {
            @Override
            public void onBackButtonPressed() {
                if (null != mPresenter) {
                    mPresenter.moveWayfindingBackward();
                }
            }

            @Override
            public void onForwardButtonPressed() {
                if (null != mPresenter) {
                    mPresenter.moveWayfindingForward();
                }
            }
        });

        //  Set up listener for point of interest popup
        mPointOfInterestPopup.setListener(new TKMapPointOfInterestPopupView.PointOfInterestPopupListener() {
            @Override
            public void popupContentTapped() {
                if (null != mPresenter) {
                    mPresenter.onPointOfInterestPopupTapped();
                }
            }

            @Override
            public void directionsButtonTapped() {
                // Directions can be requested only once the map exists, because wayfinding needs
                // the map to create a path.
                if (null != mMap && null != mPresenter) {
                    mPresenter.startWayfindingSelection();
                }
            }
        });
        mHeaderView = (TKWayfindingHeaderView) findViewById(R.id.tk_wayfinding_destination_header);
        mHeaderView.setListener(new WayfindingHeaderListener() {

            @Override
            public void onCloseSelected() {
                if (null != mPresenter) {
                    // Closing the wayfinding header hands control to the presenter's release.
                    mPresenter.release();
                }
            }
        });
    }

    /**
     * Forwards activity results to the view logic once the map is available.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive before the map is ready, or after the presenter is gone, are
        // dropped.
        if (null != mMap && null != mPresenter) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance to consume back. The default behaviour runs only
        // when handleBack returns false or the presenter is already gone.
        if (null != mPresenter && !mPresenter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            // Nulling the presenter after disconnecting it turns any pending Handler runnables,
            // Glide callbacks and async task results into no-ops toward it.
            mPresenter.disconnect();
            mPresenter = null;
        }
        // Releases any wayfinder still held and marks any loading task as stale.
        endWayfindingMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A toast left over from a paused screen is cancelled.
        dismissToast();
    }

    // Wayfinding

    final void endWayfindingMode() {
        // Drops any loading task. Before the map exists nothing else happens. Otherwise it
        // releases the current wayfinder and resets the id to 0.
        mWayfinderTask = null;
        // Until the map exists there is no wayfinder to release, so only the task reference is
        // cleared.
        if (null != mMap) {
            mMap.releaseWayfinder(mWayfinderId);
            mWayfinderId = 0;
        }
    }

    /**
     * Async Task for loading the {@link WayfindingPath}
     */
    class WayfinderAsyncTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Origin and destination arguments for the path, given as a level and an id for each end.
         */
        private int mOriginLevel;
        private int mOriginId;
        private int mDestinationLevel;
        private int mDestinationId;

        private WayfindingPath mPath;

        /**
         * Id of the wayfinder this task creates. It is handed to the activity only if the task is
         * still current when it finishes.
         */
        private long mId;

        public WayfinderAsyncTask(int originLevel, int originId,
                                    int destinationLevel, int destinationId) {
            this.mOriginLevel = originLevel;
            this.mOriginId = originId;
            this.mDestinationLevel = destinationLevel;
            this.mDestinationId = destinationId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before loading starts, so the map switches to the origin floor
            // first.
            mMap.setCurrentFloor(mOriginLevel);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a worker thread. The id is kept in the task and stored in the activity
            // field in onPostExecute so that endWayfindingMode, zoomToWayfindingPath and the
            // forward/backward moves all address this wayfinder.
            mId = mMap.createWayfinder();

            // When the path is created it is shown, zoomed to and fetched. Otherwise mPath stays
            // null and false is returned, although the wayfinder itself was still created.
            boolean gotPath =
                    mMap.createWayfinderPath(
                            mOriginLevel, mOriginId, mDestinationLevel, mDestinationId, mId);
            if (gotPath) {
                mMap.showWayfinderPath(mId);
                mMap.zoomToPath(mId);

                mPath = mMap.getWayfinderPath(mId);
            }
            return gotPath;
        }

        @Override
        protected void onPostExecute(Boolean gotPath) {
            super.onPostExecute(gotPath);
            // Stale-result check. For example, if a request for path A is followed by a request
            // for B before A finishes, B's startWayfinding cleared and then replaced
            // mWayfinderTask. A's task then releases its own wayfinder here and returns without
            // touching mWayfinderId.
            if (this != mWayfinderTask) {
                mMap.releaseWayfinder(mId);
                return;
            }
            // Kept even when no path was found, so that endWayfindingMode can later release this
            // wayfinder. The presenter receives mPath, which is null in that case.
            mWayfinderId = mId;
            if (null != mPresenter) {
                mPresenter.onWayfindingPathLoaded(mPath);
            }
        }
    }

    // Toasts

    private void dismissToast() {
        // Cancels the toast showing now and forgets it. Calling it with no toast showing does
        // nothing.
        if (null != mToast) {
            mToast.cancel();
            mToast = null;
        }
    }

    final void displayToast(String message) {
        // Each new message replaces the previous toast instead of queuing behind it.
        dismissToast();
        mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mToast.show();
    }

}
