/*
 * Handles a tap on the card by posting DelayedClickRunnable on a new Handler for the calling
 * thread.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class RootClickListener implements View.OnClickListener {

    final TriceLocalNotificationFragment fragment;

	RootClickListener(TriceLocalNotificationFragment fragment) {
        this.fragment = fragment;
    }

	/**
	 * The delay is SharedCounter.count milliseconds. The tap does not cancel the pending
	 * auto-close.
	 */
	@Override
	public void onClick(View v) {
		
		// wait a while before loading the entity
		new Handler().postDelayed(new DelayedClickRunnable(this), SharedCounter.count);
	}
}
