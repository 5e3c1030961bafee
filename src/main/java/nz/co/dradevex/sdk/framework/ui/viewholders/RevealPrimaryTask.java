/*
 * Delayed task that makes the entity view's title visible again after
 * EntityModuleVisibilityCallback hid it for a transition.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class RevealPrimaryTask implements Runnable {

    final EntityModuleVisibilityCallback holder;

    RevealPrimaryTask(EntityModuleVisibilityCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.titleView.setVisibility(View.VISIBLE);
    }
}
