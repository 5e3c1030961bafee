/*
 * Tells a shared-element transition whether to share the entity view's image, and before the
 * transition it hides the view's texts in full-image mode on Lollipop or later. Each text it hides
 * is made visible again 1500 ms later, the title by RevealPrimaryTask and the subtitle by
 * RevealSecondaryTask.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.SharedTransitionListener;

class EntityModuleVisibilityCallback implements SharedTransitionListener{

    final EntityModuleView view;

    EntityModuleVisibilityCallback(EntityModuleView view) {
        this.view = view;
    }

    @Override
    public boolean shouldShareElements() {
        return view.imageLoaded;
    }

    @Override
    public void prepareTransition() {
        if (view.fullImageMode && view.deviceInfo.isLollipopOrLater()) {
            // hide the texts during the transition and show them again afterwards
            view.titleView.setVisibility(View.INVISIBLE);

            SdkApplication.getComponent().getExecutor().executeDelayed(new RevealPrimaryTask(this), 1500);

            // The subtitle is hidden and rescheduled only when it is already visible, so a
            // subtitle that was hidden for other reasons is not revealed later.
            if (view.subtitleView.getVisibility() == View.VISIBLE) {
                view.subtitleView.setVisibility(View.INVISIBLE);
                SdkApplication.getComponent().getExecutor().executeDelayed(new RevealSecondaryTask(this), 1500);
            }
        }
    }
}
