/*
 * Rotates a view about its vertical centre line in one-second half-turns that repeat without end,
 * and swaps the drawables of two image views so they look like two sides of a flipping card.
 * FlipAnimationListener swaps the front and back references on every repeat and advances
 * flipCount. applyTransformation uses flipCount to exchange the old and new drawables once, past
 * the halfway point of every second cycle.
 */
package nz.co.dradevex.sdk.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class FlipAnimation extends Animation {

    private float centerX, centerY;
    private Camera camera;

    private boolean showingAlternate = false;
    private Drawable oldFrontDrawable;
    private Drawable oldBackDrawable;
    private Drawable newFrontDrawable;
    private Drawable newBackDrawable;

    int flipCount = 0;
    ImageView frontImage;
    ImageView backImage;
    ImageView swap;

    public FlipAnimation(ImageView frontImage, ImageView backImage,
            Drawable newFrontDrawable, Drawable newBackDrawable) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.oldFrontDrawable = frontImage.getDrawable();
        this.oldBackDrawable = backImage.getDrawable();
        this.newFrontDrawable = newFrontDrawable;
        this.newBackDrawable = newBackDrawable;

        setDuration(1000);
        // Repeats until cancelled, and each repeat reaches FlipAnimationListener.
        setRepeatCount(Animation.INFINITE);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(new FlipAnimationListener(this));
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division, so an odd width of 101 gives a centre of 50.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Get the matrix from the Transformation object
        final float rotY = (float) (interpolatedTime * Math.PI * 180 / Math.PI);
        final Matrix matrix = t.getMatrix();
        float degress = interpolatedTime >= 0.5f ? rotY - 180 : rotY;
        // Halfway, so finish animating this side
        if (interpolatedTime >= 0.5f) {
            // flipCount is 1 only in the cycle after the listener's first repeat. Bumping it to 2
            // limits the swap to once per such cycle: cycle 0 leaves the images alone, cycle 1
            // swaps, cycle 2 does not, cycle 3 swaps again.
            if (flipCount == 1) {
                flipCount++;
                if (!showingAlternate) {
                    frontImage.setImageDrawable(newBackDrawable);
                    backImage.setImageDrawable(newFrontDrawable);
                    showingAlternate = true;
                } else {
                    frontImage.setImageDrawable(oldBackDrawable);
                    backImage.setImageDrawable(oldFrontDrawable);
                    showingAlternate = false;
                }
            }
            // Past halfway, the current back view is shown in place of the front; because the
            // references are swapped on each repeat, the two views alternate.
            frontImage.setVisibility(View.GONE);
            backImage.setVisibility(View.VISIBLE);
        }
        // Do the transformation of the camera
        camera.save();
        camera.rotateY(degress);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting before and after moves the rotation pivot from the top-left corner to the
        // view's centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
