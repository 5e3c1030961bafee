package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

/**
 * Runs after the click delay and starts ContentPresenterActivity in session tickets mode.
 */
class SessionTicketsLauncher implements Runnable {
	final SessionTicketsClickListener clickListener;

	SessionTicketsLauncher(SessionTicketsClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		Intent intent = new Intent(clickListener.holder.itemView.getContext(),
				ContentPresenterActivity.class);
		intent.putExtra("fragment_type", FragmentType.SessionTickets);
		// holder.session is read when this runs, not at click time, so a holder rebound during the
		// delay sends its new session.
		intent.putExtra("Event.Session", clickListener.holder.session);
		clickListener.holder.itemView.getContext().startActivity(intent);
	}

}
