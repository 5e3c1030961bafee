/*
 * Adapts the session-tickets presenter's callbacks onto the owning fragment's header, adapter and
 * pager.
 */
package nz.co.dradevex.sdk.features.tickets.ui;

import android.os.Bundle;

import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsView;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

class SessionTicketsViewCallback implements SessionTicketsView {

    final SessionTicketsFragment fragment;

    SessionTicketsViewCallback(SessionTicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setHeaderArguments(Bundle args) {
        fragment.headerView.applyArguments(args);
    }

    @Override
    public void setSession(EventSession session) {
        // The session is set before the adapter is attached, because the pager asks for getCount,
        // which reads the session.
        fragment.adapter.setSession(session);
        fragment.pager.setAdapter(fragment.adapter);

    }
}
