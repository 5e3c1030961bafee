package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

/**
 * Runs after the click delay and starts ContentPresenterActivity in session tickets mode.
 */
class SessionTicketsLauncher implements Runnable {
	final SessionTicketsClickListener clickListener;
	final Intent intent;

	SessionTicketsLauncher(SessionTicketsClickListener clickListener) {
		this.clickListener = clickListener;
		intent = new Intent(clickListener.holder.itemView.getContext(),
				ContentPresenterActivity.class);
		intent.putExtra("fragment_type", FragmentType.SessionTickets);
		// holder.session is read at click time, when this launcher is created, so a holder rebound
		// during the delay does not change the session that is sent.
		intent.putExtra("Event.Session", clickListener.holder.session);
	}

	@Override
	public void run() {
		clickListener.holder.itemView.getContext().startActivity(intent);
	}

}
