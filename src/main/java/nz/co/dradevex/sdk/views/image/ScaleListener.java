/*
 * Turns pinch gestures into zoom on a TouchImageView: begin sets ZOOM state, each step scales by
 * the detector's factor around the pinch focus and fires the view's change listener, and end
 * resets to NONE.
 */
package nz.co.dradevex.sdk.views.image;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    ScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(TouchState.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

        if (view.onChangeListener != null) {
            view.onChangeListener.onChange();
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);

        view.setState(TouchState.NONE);
        boolean animateToZoom = false;
        float targetZoom = view.curZoom;

        // A pinch may overshoot the limits; e.g. curZoom 5 with maxZoom 3 animates back to 3
        // around the view centre, while an in-range zoom is left as it is.
        if (view.curZoom > view.maxZoom) {
            targetZoom = view.maxZoom;
            animateToZoom = true;
        } else if (view.curZoom < view.minZoom) {
            targetZoom = view.minZoom;
            animateToZoom = true;
        }

        if (animateToZoom) {
            ZoomAnimation zoomAnim = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
            view.animateZoom(zoomAnim);
        }
    }
}
