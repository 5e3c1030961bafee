/*
 * Drives the PresenterHost that StandInCalls.accountService wires from the component, ticket
 * service included, through registering, signing in, refreshing an expired token, resetting and
 * changing passwords. Every call gets an Outcome whose await returns "ok", "failed: " plus the
 * server's body, or "no response". The tests then read what the host reports and what landed in
 * preferences. The host is built with c.getPreferencesStore(), the same source the preferences
 * field reads, so a test can overwrite stored tokens and watch how the host reacts.
 */
package nz.co.dradevex.sdk.framework.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static nz.co.dradevex.sdk.framework.StandInCalls.signIn;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.StandInCalls;
import nz.co.dradevex.sdk.framework.StandInCalls.Outcome;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The account service (PresenterHost) as the component builds it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final AppComponent c = SdkApplication.getComponent();
    private final PreferencesStore preferences = c.getPreferencesStore();
    /**
     * Each test instance builds its own host from the shared component.
     */
    private final PresenterHost host = StandInCalls.accountService(c);

    @BeforeClass
    public static void startServer() {
        StandInServer.ensureStarted();
    }

    /**
     * Fills the bundle keys the host reads for a registration, with the confirmation equal to the
     * password.
     */
    private String register(String email, String password) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("Register.FirstName", "Grace");
        bundle.putString("Register.LastName", "Hopper");
        bundle.putString("Register.Email", email);
        bundle.putString("Register.Password", password);
        bundle.putString("Register.ConfirmPassword", password);
        Outcome outcome = new Outcome();
        host.register(bundle, outcome);
        return outcome.await();
    }

    @Test
    public void registerSignsInAndStoresTokensAndProfile() throws Exception {
        // The nanoTime suffix gives each run a fresh address, so the registration never reuses an
        // account.
        String email = "grace" + System.nanoTime() + "@example.com";
        assertEquals("ok", register(email, "pier57"));
        assertTrue(host.isSignedIn());
        assertTrue(preferences.getString("Auth.UserProfileUrl").startsWith("https://api.example/api/user/"));
        // The expiry is stored in epoch milliseconds and must lie in the future after registering.
        assertTrue(preferences.getLong("Auth.TokenExpiry", 0) > System.currentTimeMillis());
        assertEquals(email, host.getEmail());
        assertEquals("Grace", host.getFirstName());
        assertEquals("Hopper", host.getLastName());
        assertEquals("https://api.example/media/placeholder.png", host.getProfileImageUrl());
        assertEquals(false, host.isFacebookSignIn());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        // The server's message comes through as the body after "failed: ", and the host stays
        // signed out.
        assertEquals("failed: The email address or password is not correct.", signIn(host, "visitor@example.com", "wrong"));
        assertEquals(false, host.isSignedIn());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheNextRequest() throws Exception {
        assertEquals("ok", signIn(host, "visitor@example.com", "seattle42"));
        String refresh = preferences.getString("Auth.RefreshToken");
        // Only a refreshed token can pass the user's own URL now.
        preferences.putString("Auth.AccessToken", "stale");
        preferences.putLong("Auth.TokenExpiry", System.currentTimeMillis() - 1000);

        Outcome outcome = new Outcome();
        host.changePassword("seattle42", outcome);
        assertEquals("ok", outcome.await());
        // A refresh replaces both tokens and pushes the expiry forward again.
        assertNotEquals("stale", preferences.getString("Auth.AccessToken"));
        assertNotEquals(refresh, preferences.getString("Auth.RefreshToken"));
        assertTrue(preferences.getLong("Auth.TokenExpiry", 0) > System.currentTimeMillis());
    }

    @Test
    public void forgotPasswordKnowsOnlyRegisteredEmails() throws Exception {
        Outcome known = new Outcome();
        host.resetPassword("visitor@example.com", known);
        assertEquals("ok", known.await());
        Outcome unknown = new Outcome();
        host.resetPassword("nobody@example.com", unknown);
        // Checked with contains, since the body may hold more than the message.
        assertTrue(unknown.await().contains("No account uses the email address nobody@example.com."));
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        String email = "lin" + System.nanoTime() + "@example.com";
        assertEquals("ok", register(email, "first1"));
        Outcome change = new Outcome();
        host.changePassword("second2", change);
        assertEquals("ok", change.await());
        // Once changed, the first password fails and only the second signs in.
        assertTrue(signIn(host, email, "first1").startsWith("failed: "));
        assertEquals("ok", signIn(host, email, "second2"));
    }
}
