/*
 * Runs once per frame. It eases from the zoom at construction to the target over 300 ms with an
 * accelerate-decelerate curve, applies that zoom through the view's scale method, and tells the
 * change listener. It reposts itself until the time runs out, then sets the view back to state
 * NONE.
 */
package nz.co.dradevex.sdk.views.image;

import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the view's zoom to a target value about a focus point over 300 ms, one step per frame.
 */
class ZoomAnimation implements Runnable {
    private static final long DURATION_MS = 300;

    final TouchImageView view;
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretchImageToSuper;
    private final long startTime;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        this.startZoom = view.curZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void run() {
        // t is the elapsed fraction of the duration, capped at 1 so the last frame lands on the
        // target.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION_MS);
        float zoom = startZoom + interpolator.getInterpolation(t) * (targetZoom - startZoom);
        // scale multiplies the current zoom, so the ratio is passed. Example: curZoom 2 and zoom
        // 2.5 give a factor of 1.25.
        view.scale(zoom / view.curZoom, focusX, focusY, stretchImageToSuper);
        if (view.onChangeListener != null) {
            view.onChangeListener.onChange();
        }
        if (t < 1f) {
            ViewCompat.postOnAnimation(view, this);
        } else {
            view.setState(TouchState.NONE);
        }
    }
}
