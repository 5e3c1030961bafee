package nz.co.rallavo.maps.internal.mapscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * A circular reveal (API 21+) from the top centre of a view: in shows the view, out hides it and
 * then tells the listener.
 */
@TargetApi(21)
public class MaterialTransition {

    public void start(View view) {
        view.setVisibility(View.VISIBLE);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, 0, 0, radius(view));
        animator.start();
    }

    public void start(final View view, final Animator.AnimatorListener listener) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, 0, radius(view), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    private static float radius(View view) {
        return (float) Math.hypot(view.getWidth() / 2.0, view.getHeight());
    }
}
