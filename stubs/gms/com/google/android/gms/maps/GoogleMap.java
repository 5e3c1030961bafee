// Plain stand-in for the Play services client class GoogleMap, written for this project because
// the real one can't be had.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a map's camera, padding, markers and listeners; draws nothing. Camera moves complete at
 * once and are reported to the camera change listener on the main looper. The visible region is
 * worked out in Web Mercator from the camera and the size of the fragment's view.
 */
public class GoogleMap {
    /** Told of each camera move. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Returns true when it has handled the click itself. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    /** Builds info windows: the whole window, or else only its contents; null for the default. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told when an animated camera move ends. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /** Zoom is kept within 2 to 21. */
    public final void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        final CameraPosition moved = new CameraPosition(
                next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        camera = moved;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                }
            }
        });
    }

    /** Moves at once, without animating; the callback, if any, hears onFinish on the main looper. */
    public final void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /** There is never an animation running to stop. */
    public final void stopAnimation() {
    }

    /** The camera target sits at the centre of the area inside the padding (pixels). */
    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(new VisibleRegion(visibleBounds()));
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new MapMarker(options);
        markers.add(marker);
        return marker;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public final void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The view's size less the padding, in dp, around the camera target at 256 * 2^zoom dp per
     * world width. Before the view is laid out the screen size stands in for it.
     */
    private LatLngBounds visibleBounds() {
        View view = fragment.getView();
        Resources resources = view != null ? view.getResources() : Resources.getSystem();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : resources.getDisplayMetrics().widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : resources.getDisplayMetrics().heightPixels;
        float density = resources.getDisplayMetrics().density;
        double world = 256.0 * Math.pow(2.0, camera.zoom);
        double halfWidth = Math.max(0, width - paddingLeft - paddingRight) / density / 2.0 / world;
        double halfHeight = Math.max(0, height - paddingTop - paddingBottom) / density / 2.0 / world;
        double y = mercatorY(camera.target.latitude);
        double north = latitudeAt(Math.max(0.0, y - halfHeight));
        double south = latitudeAt(Math.min(1.0, y + halfHeight));
        if (halfWidth >= 0.5) {
            return new LatLngBounds(new LatLng(south, -180.0), new LatLng(north, Math.nextAfter(180.0, 0.0)));
        }
        double lng = camera.target.longitude;
        return new LatLngBounds(new LatLng(south, lng - 360.0 * halfWidth), new LatLng(north, lng + 360.0 * halfWidth));
    }

    /** 0 at the north edge of the Mercator world, 1 at the south edge. */
    private static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeAt(double y) {
        return 90.0 - Math.toDegrees(2.0 * Math.atan(Math.exp((y - 0.5) * 2.0 * Math.PI)));
    }

    /** A marker of this map: remove() takes it off, showInfoWindow() builds its window. */
    private final class MapMarker extends Marker {
        MapMarker(MarkerOptions options) {
            super(options);
        }

        @Override
        public void remove() {
            if (infoWindowMarker == this) {
                closeInfoWindow();
            }
            markers.remove(this);
        }

        @Override
        public void showInfoWindow() {
            if (!markers.contains(this)) {
                return;
            }
            if (infoWindowMarker != null && infoWindowMarker != this) {
                closeInfoWindow();
            }
            infoWindowMarker = this;
            infoWindow = null;
            if (infoWindowAdapter != null) {
                infoWindow = infoWindowAdapter.getInfoWindow(this);
                if (infoWindow == null) {
                    infoWindow = infoWindowAdapter.getInfoContents(this);
                }
            }
        }
    }

    private void closeInfoWindow() {
        Marker closed = infoWindowMarker;
        infoWindowMarker = null;
        infoWindow = null;
        if (infoWindowCloseListener != null) {
            infoWindowCloseListener.onInfoWindowClose(closed);
        }
    }
}
