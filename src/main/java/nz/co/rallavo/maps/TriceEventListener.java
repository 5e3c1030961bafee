/*
 * Turns touch events on the map view into camera moves. Each event goes first to the scale
 * detector, then to a two-finger rotation step, and then to the gesture detector unless a pinch is
 * under way. The callbacks read the current camera from MappingEngineWrapper and send an updated
 * one through the map's moveCamera. The last touched view and the last finger angle are kept from
 * one event to the next.
 */
package nz.co.rallavo.maps;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch on the map surface: one finger drags the camera, two fingers pinch-zoom and rotate it,
 * and a tap goes to the map's hit test.
 */
class TriceEventListener implements View.OnTouchListener {

    private final RallaVoMap mMap;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private View mView;
    /**
     * Angle in degrees of the line from the first pointer to the second at the previous event. NaN
     * means there is no baseline yet, so the next two-finger event only records an angle and does
     * not rotate.
     */
    private float mLastAngle = Float.NaN;

    TriceEventListener(Activity activity, RallaVoMap map) {
        mMap = map;
        mGestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Uses the view that onTouch saved before feeding the detector. The map gets the
                // tap in view pixels together with the view's size.
                mMap.onTap(e.getX(), e.getY(), mView.getWidth(), mView.getHeight());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Both points are converted with zero width and height, and only their difference
                // is added to the camera position. This turns the pixel distance of one scroll
                // step into a map-space offset.
                RallaVoMapPosition from = RallaVoMap.screenToMap(0, 0, 0, 0);
                RallaVoMapPosition to = RallaVoMap.screenToMap(distanceX, distanceY, 0, 0);
                RallaVoCameraPosition camera = MappingEngineWrapper.get_camera_position();
                mMap.moveCamera(RallaVoCameraUpdateFactory.moveTo(new RallaVoMapPosition(
                        camera.getPosition().getX() + to.getX() - from.getX(),
                        camera.getPosition().getY() + to.getY() - from.getY())));
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = MappingEngineWrapper.get_camera_position().getZoom();
                // Scale factors multiply from event to event while zoom levels add, so the factor
                // is applied as its base-2 logarithm. A factor of 2 adds 1, a factor of 0.5
                // subtracts 1, and a factor of 1 leaves the zoom unchanged.
                mMap.moveCamera(RallaVoCameraUpdateFactory.zoomTo(zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2))));
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Saved so the tap callback can read the view's width and height.
        mView = view;
        // The scale detector sees every event, so it can start and end pinches even while the
        // gesture detector is skipped.
        mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 2) {
            rotate(event);
        } else {
            // Any pointer count other than two clears the baseline. A second finger added later
            // then starts a fresh rotation instead of jumping from an old angle.
            mLastAngle = Float.NaN;
        }
        // While a pinch runs, the gesture detector gets nothing, so two-finger movement does not
        // also scroll the camera or end as a tap.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void rotate(MotionEvent event) {
        // atan2 gives the angle of the line from pointer 0 to pointer 1, in the range -180 to 180
        // degrees.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        // Only move events rotate; the second pointer's down event just sets the baseline. For
        // example, a baseline of 30 and a new angle of 45 add 15 degrees to the current bearing.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(mLastAngle)) {
            RallaVoCameraPosition camera = new RallaVoCameraPosition.Builder()
                    .bearing(MappingEngineWrapper.get_camera_position().getBearing() + angle - mLastAngle)
                    .build();
            mMap.moveCamera(RallaVoCameraUpdateFactory.updateCameraPosition(camera));
        }
        // When one of the two fingers lifts, the baseline is dropped. The remaining finger's next
        // position is then never compared with the pair's old angle.
        mLastAngle = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? Float.NaN : angle;
    }
}
