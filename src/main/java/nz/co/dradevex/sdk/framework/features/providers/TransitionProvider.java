/*
 * Contract for a view transition: an Animator built for a root view, a start fraction and a
 * duration.
 */
package nz.co.dradevex.sdk.framework.features.providers;

import android.animation.Animator;
import android.view.View;

public interface TransitionProvider {
    public Animator createAnimator(View root);

    public float getStartFraction();

    public int getDuration();
}
