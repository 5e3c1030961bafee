/*
 * Signs in through the sign-in screen, then runs the change-password screen three times and reads
 * each result from the dialog it shows. A change made with the right current password succeeds.
 * After that the old password is rejected. Changing back leaves the account with the password it
 * started with.
 */
package nz.co.dradevex.sdk.features.changepassword;

import static nz.co.dradevex.sdk.features.Screens.dialogMessage;
import static nz.co.dradevex.sdk.features.Screens.openSignIn;
import static nz.co.dradevex.sdk.features.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The change-password screen the settings open. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    private static String change(String current, String next) throws Exception {
        // Builds a fresh activity on each call. It returns the dialog message, or null if no
        // dialog appears within about five seconds.
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        activity.currentPasswordInput.setText(current);
        activity.newPasswordInput.setText(next);
        // The confirmation gets the same value as the new password, so only the current-password
        // check can fail.
        activity.confirmPasswordInput.setText(next);
        activity.findViewById(ViewIds.change_password_submit).performClick();
        return dialogMessage(activity);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void changesThePasswordAfterCheckingTheCurrentOne() throws Exception {
        assertNotNull(signIn(openSignIn(), "visitor@example.com", "seattle42"));
        String changed = text(StringIds.change_password_change_success);
        assertEquals(changed, change("seattle42", "harbour77"));
        // After the first change "seattle42" is no longer current, so this change must show the
        // wrong-password message.
        assertEquals(text(StringIds.change_password_current_password_wrong), change("seattle42", "harbour88"));
        assertEquals(changed, change("harbour77", "seattle42"));
    }
}
