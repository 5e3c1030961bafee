/*
 * Deferred step of ButtonClickListener: once the posted delay elapses, it hands the original
 * clicked view to the wrapped listener.
 */
package nz.co.dradevex.sdk.views.text;

import android.view.View;

class DelayedClickRunnable implements Runnable {
    final ButtonClickListener parent;
    final View view;

    DelayedClickRunnable(ButtonClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void run() {
        parent.listener.onClick(view);
    }
}
