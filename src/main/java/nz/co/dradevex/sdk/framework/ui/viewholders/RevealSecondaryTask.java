/*
 * Delayed task that makes the entity view's subtitle visible again after
 * EntityModuleVisibilityCallback hid it for a transition.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class RevealSecondaryTask implements Runnable {

    final EntityModuleVisibilityCallback holder;

    RevealSecondaryTask(EntityModuleVisibilityCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.subtitleView.setVisibility(View.VISIBLE);
    }
}
