/*
 * Lets the swipe-to-dismiss listener dismiss the card at any time. On dismissal it calls retry,
 * which cancels the auto-close and runs openEntity.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import android.view.View;

import nz.co.dradevex.sdk.views.SwipeDismissCallbacks;

class RootTouchCallback implements SwipeDismissCallbacks {

	final TriceLocalNotificationFragment fragment;

    RootTouchCallback(TriceLocalNotificationFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public boolean canDismiss(Object token) {
		return true;
	}

	@Override
	public void onDismiss(View view, Object token) {

		if (fragment.presenter != null) {
			fragment.presenter.retry();
		}
	}
}
