/*
 * On click, if ClickThrottle allows it, posts a SessionTicketsLauncher to a new Handler on the
 * clicking thread, so the session tickets screen opens after SharedCounter.count milliseconds.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class SessionTicketsClickListener implements View.OnClickListener {
	final TicketViewHolder holder;

	SessionTicketsClickListener(TicketViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (ClickThrottle.tryAcquire()) {
			Handler handler = new Handler();
			handler.postDelayed(new SessionTicketsLauncher(this), SharedCounter.count);
		}
	}

}
