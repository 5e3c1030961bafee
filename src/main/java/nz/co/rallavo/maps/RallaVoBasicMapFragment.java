package nz.co.rallavo.maps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;

/**
 * Hosts the GL map surface and rebuilds the map once that surface has been created.
 */
public class RallaVoBasicMapFragment extends Fragment {

    private static final String TAG = RallaVoBasicMapFragment.class.getSimpleName();

    TriceMapSurfaceView mGlSurfaceView;
    RelativeLayout mContainer;
    private RendererWrapper mRenderer;

    TriceEventListener mEventListener;
    MapListener mMapListener;
    RallaVoMap mMap;
    private GlListener mGlListener = new GlListener() {
        @Override
        public void onSurfaceCreated() {
            // The renderer fires this callback; the map and view work is posted to the UI thread
            // because it touches views. A fragment already detached has no thread to post to.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a map listener, the map from onCreate stays, with its location
                    // button disabled. Once onDestroy has run, no map is built again.
                    if (mMapListener != null && mMap != null) {
                        // Replaces the map from onCreate with one whose location button is
                        // enabled, and rebinds touch to a new event listener.
                        mMap = new RallaVoMap(getActivity());
                        mMap.setupUiSettings(mContainer);
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                        mEventListener = new TriceEventListener(getActivity(), mMap);
                        mGlSurfaceView.setOnTouchListener(mEventListener);
                        mMapListener.onMapReady();
                    }
                }
            });
        }
    };

    /**
     * Creates a new instance of this fragment.
     * @return A new instance.
     */
    public static RallaVoBasicMapFragment newInstance() {
        RallaVoBasicMapFragment fragment = new RallaVoBasicMapFragment();
        return fragment;
    }

    // Framework callback methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMap = new RallaVoMap(getActivity());
        mEventListener = new TriceEventListener(getActivity(), mMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tk_map_fragment, container, false);
        mContainer = (RelativeLayout) view.findViewById(R.id.tk_map_host_container);
        mGlSurfaceView = new TriceMapSurfaceView(getActivity());
        // Keeps the GL context across pause where possible, so textures need not be reloaded.
        mGlSurfaceView.setPreserveEGLContextOnPause(true);
        // OpenGL ES 2.0. This and the config chooser must be set before setRenderer, which rejects
        // later calls.
        mGlSurfaceView.setEGLContextClientVersion(2);
        mRenderer = new RendererWrapper(getActivity(), mGlListener);
        // 8 bits each for RGBA, a 16-bit depth buffer and no stencil.
        mGlSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGlSurfaceView.setRenderer(mRenderer);
        // Index 0 places the surface behind the other views in the container.
        mContainer.addView(mGlSurfaceView, 0);
        mMap.setupUiSettings(mContainer);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGlSurfaceView.setOnTouchListener(mEventListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The engine is initialized on attach, before onCreate builds the map.
        MappingEngineWrapper.initialize(activity.getAssets(), RallaVoInjectorHolder
                .getInstance().getDeviceProvider().getLocaleString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // GLSurfaceView has to follow the host's pause and resume.
        mGlSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGlSurfaceView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed before the engine it uses.
        mMap.destroyMap();
        mMap = null;
        mEventListener = null;
        MappingEngineWrapper.destroy_engine();
    }

    // Public methods

    /**
     * Gets the {@link RallaVoMap} instance that handles managing the map objects.
     * @return The {@link RallaVoMap} instance.
     */
    public RallaVoMap getMap() {
        // Null after onDestroy. Replaced by a new instance before onMapReady when a map listener
        // is set.
        return mMap;
    }

    /**
     * Sets a listener to be called for map events triggered by this map.
     * @param listener The listener to use.
     */
    public void setMapListener(MapListener listener) {
        // Must be set before the GL surface is created, or onMapReady never fires.
        this.mMapListener = listener;
    }

    /**
     * onMapReady runs on the UI thread after the map is rebuilt for the surface.
     */
    public interface MapListener {

        /**
         * Callback for when the map is ready for use.
         */
        void onMapReady();
    }

    /**
     * Called by RendererWrapper; the fragment's handler posts its work to the UI thread.
     */
    public interface GlListener {
        /**
         * Callback for when the GL surface has been created.
         */
        void onSurfaceCreated();
    }

}
