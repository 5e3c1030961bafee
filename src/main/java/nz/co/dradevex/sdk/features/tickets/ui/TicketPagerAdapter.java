/*
 * Pages through a session's tickets, with each page a new SingleTicketFragment for one index.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

public class TicketPagerAdapter extends FragmentStatePagerAdapter {

    private EventSession session;

    public TicketPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Notifying the change makes the pager recount its pages against the new session.
     */
    public void setSession(EventSession session) {
        this.session = session;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return SingleTicketFragment.newInstance(session, position);
    }

    @Override
    public int getCount() {
        // This reads the session, so it needs setSession to have been called before the adapter is
        // attached to a pager.
        return session.getTickets().size();
    }

}
