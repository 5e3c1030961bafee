/*
 * Callbacks the session-tickets presenter uses to push header arguments and the session.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

public interface SessionTicketsView {

    void setHeaderArguments(Bundle args);

    void setSession(EventSession session);

}
