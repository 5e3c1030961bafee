/*
 * Signs a user in against StandInServer, then loads that user's ticket sessions through the
 * component's ticket service and checks both the stored session token and the sessions returned.
 * The listener puts either the session list or the string "failed" into one reference, and
 * StandInCalls.await waits on that reference's getter.
 */
package nz.co.dradevex.sdk.framework.ticketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.dradevex.sdk.framework.StandInCalls;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionListener;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The signed-in user's ticket sessions (DefaultTicketProvider as the component's factory builds it) from the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    @Test
    public void ticketSessionAndMyTicketsLoad() throws Exception {
        StandInServer.ensureStarted();
        AppComponent c = SdkApplication.getComponent();
        // Sign-in has to succeed first, since the sessions checked below are those of the
        // signed-in user.
        assertEquals("ok", StandInCalls.signIn(StandInCalls.accountService(c), "visitor@example.com", "seattle42"));

        AtomicReference<Object> result = new AtomicReference<>();
        StandInCalls.ticketService(c).loadSessions(new SessionListener() {
            @Override
            public void onSessionsLoaded(List<EventSession> sessions) {
                result.set(sessions);
            }

            @Override
            public void onError() {
                result.set("failed");
            }
        });
        // On error the reference holds "failed", so this cast throws ClassCastException and the
        // test fails here.
        @SuppressWarnings("unchecked") List<EventSession> sessions = (List<EventSession>) StandInCalls.await(result::get);

        // After the sessions load, a non-empty token is expected under this preferences key.
        assertFalse(c.getPreferencesStore().getString("Ticket.Session.Token").isEmpty());
        assertEquals(2, sessions.size());
        assertEquals("ses-1", sessions.get(0).getId());
        assertEquals("Aquarium Entry", sessions.get(0).getFormattedName());
        assertEquals(2, sessions.get(0).getTickets().size());
        assertEquals("Great Wheel Ride", sessions.get(1).getFormattedName());
        assertEquals("1003", sessions.get(1).getTickets().get(0).getId());
    }
}
