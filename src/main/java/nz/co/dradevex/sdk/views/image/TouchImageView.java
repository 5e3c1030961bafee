/*
 * Shows a drawable through an image matrix. fitImageToView sets the matrix to fit and centre the
 * image and treats that as zoom 1. scale multiplies the zoom within limits and then calls
 * fixTranslation, which keeps the image edges against the view or centres a smaller image.
 * onTouchEvent feeds every event to a scale detector and a tap detector, and pans the matrix
 * itself only in the NONE and DRAG states. ZoomAnimation drives scale frame by frame while the
 * state is ANIMATE_ZOOM.
 */
package nz.co.dradevex.sdk.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image in the view and lets the user pinch-zoom it (1x to 3x) and drag it
 * while zoomed. A single tap still reaches the click listener. While zoomed in with more image to a
 * side, it reports that it can scroll horizontally, so an enclosing ViewPager does not page away.
 */
public class TouchImageView extends ImageView {

    /** Told whenever the zoom changes during a pinch. */
    public interface OnChangeListener {
        void onChange();
    }

    /**
     * Zoom relative to the fitted size, so 1 means the whole image just fits. fitImageToView
     * resets it to 1.
     */
    float curZoom = 1f;
    float minZoom = 1f;
    float maxZoom = 3f;
    /**
     * Set in onSizeChanged; while these are zero, fitImageToView does nothing.
     */
    int viewWidth;
    int viewHeight;
    OnChangeListener onChangeListener;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for the matrix values, reused by fixTranslation and canScrollHorizontally.
     */
    private final float[] values = new float[9];
    private final PointF lastTouch = new PointF();
    private TouchState state = TouchState.NONE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        // MATRIX scale type is required for setImageMatrix to control the drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A click listener fires only from here, because onTouchEvent never calls super
                // and so consumes every event.
                return performClick();
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The sizes are stored before fitting, because fitImageToView returns early while they are
        // zero.
        fitImageToView();
    }

    void setState(TouchState state) {
        this.state = state;
    }

    /** Resets to zoom 1: the whole image centred in the view. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 1000x500 image in a 400x400 view gives fit = min(0.4, 0.8) = 0.4. That draws
        // it at 400x200, moved down by 100.
        float fit = Math.min(viewWidth / dw, viewHeight / dh);
        matrix.reset();
        matrix.postScale(fit, fit);
        matrix.postTranslate((viewWidth - dw * fit) / 2f, (viewHeight - dh * fit) / 2f);
        curZoom = 1f;
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by deltaScale about the focus point, kept within the zoom limits (a
     * quarter further out either way while stretchImageToSuper, as during a pinch).
     */
    void scale(float deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        // With minZoom 1 and maxZoom 3, stretching allows 0.75 to 3.75.
        float lower = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upper = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float original = curZoom;
        curZoom *= deltaScale;
        if (curZoom > upper) {
            curZoom = upper;
            // deltaScale is recomputed so the matrix matches the clamped zoom. Example: curZoom
            // 2.5 times 2 gives 5, which is above 3, so it is clamped to 3 and the matrix scales
            // by 3/2.5 = 1.2.
            deltaScale = upper / original;
        } else if (curZoom < lower) {
            curZoom = lower;
            deltaScale = lower / original;
        }
        matrix.postScale(deltaScale, deltaScale, focusX, focusY);
        // Scaling about a focus point can move an image edge inside the view; fixTranslation pulls
        // it back before drawing.
        fixTranslation();
        setImageMatrix(matrix);
    }

    /** Starts a zoom animation on the next frames. */
    void animateZoom(ZoomAnimation animation) {
        // The state is set before posting so onTouchEvent skips drag handling while the animation
        // runs.
        setState(TouchState.ANIMATE_ZOOM);
        ViewCompat.postOnAnimation(this, animation);
    }

    /** Centres an image smaller than the view; otherwise keeps its edges from leaving the view. */
    void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = correction(values[Matrix.MTRANS_X], viewWidth, imageWidth);
        float dy = correction(values[Matrix.MTRANS_Y], viewHeight, imageHeight);
        matrix.postTranslate(dx, dy);
    }

    /**
     * Returns the shift to add to trans. Example with a view of 400 and content of 800: trans 50
     * gives -50, trans -500 gives 100, which puts the image at -400, and content of 200 gives 100
     * - trans, which centres it.
     */
    private static float correction(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans < viewSize - contentSize) {
            return viewSize - contentSize - trans;
        }
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (imageWidth <= viewWidth) {
            return false;
        }
        if (direction < 0) {
            // A one-pixel margin makes an offset that is almost at the left edge count as being at
            // it.
            return x < -1;
        }
        // Example: image 800, view 400, x -300 gives 701 < 800, so it can scroll right. At x -400
        // the sum is 801, so it cannot.
        return Math.abs(x) + viewWidth + 1 < imageWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, including while the state is ANIMATE_ZOOM.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        if (state == TouchState.NONE || state == TouchState.DRAG) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(event.getX(), event.getY());
                    setState(TouchState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Panning happens only above minZoom. lastTouch is still updated so the next
                    // delta starts from the current finger position.
                    if (state == TouchState.DRAG && curZoom > minZoom) {
                        matrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                        fixTranslation();
                        setImageMatrix(matrix);
                        // While panning, the parent, such as a pager, is kept from taking over the
                        // gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    lastTouch.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // After one finger of a pinch lifts, the state stays NONE until the next
                // ACTION_DOWN, so moves do not pan in between.
                case MotionEvent.ACTION_POINTER_UP:
                    setState(TouchState.NONE);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
