/*
 * Gives the SDK a custom loading transition. createAnimator finds a root view and two image views
 * inside the view it is given, then starts a SideAnimation on that root using a teal drawable and
 * a green drawable.
 */
package nz.co.dradevex.experienceseattle.loading;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import nz.co.dradevex.experienceseattle.R;
import nz.co.dradevex.sdk.animation.SideAnimation;
import nz.co.dradevex.sdk.framework.features.providers.TransitionProvider;

public class LoadingIndicator implements TransitionProvider{

    @Override
    public int getDuration() {
        return R.layout.custom_loading_indicator;
    }

    @Override
    public float getStartFraction() {
        return 0.6f;
    }

    @Override
    public Animator createAnimator(final View view) {
        // The given view must contain custom_loading_indicator_root, view1 and view2. findById
        // gives null for an id it cannot find, and a null root fails at startAnimation below.
        final View rootView = ButterKnife.findById(view, R.id.custom_loading_indicator_root);
        final ImageView one = ButterKnife.findById(view, R.id.view1);
        final ImageView two = ButterKnife.findById(view, R.id.view2);

        rootView.startAnimation(new SideAnimation(one, two,
                view.getContext().getResources().getDrawable(R.mipmap.teal_side),
                view.getContext().getResources().getDrawable(R.mipmap.green_side)));

        // The animation runs on the view itself, so no Animator is handed back.
        return null;
    }
}
