package nz.co.dradevex.sdk.animation;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * A repeating animation that shows the two drawables side by side and swaps them between the two image
 * views halfway through each cycle.
 */
public class SideAnimation extends Animation {

    private final ImageView one;
    private final ImageView two;
    private final Drawable first;
    private final Drawable second;
    private boolean swapped;

    public SideAnimation(ImageView one, ImageView two, Drawable first, Drawable second) {
        this.one = one;
        this.two = two;
        this.first = first;
        this.second = second;
        setDuration(800);
        setRepeatCount(INFINITE);
        show(false);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        boolean swap = interpolatedTime >= 0.5f;
        if (swap != swapped) {
            show(swap);
        }
    }

    private void show(boolean swap) {
        swapped = swap;
        one.setImageDrawable(swap ? second : first);
        two.setImageDrawable(swap ? first : second);
    }
}
