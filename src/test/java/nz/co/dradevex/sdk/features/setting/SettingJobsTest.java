/*
 * Covers two rows of the settings screen. After a sign-in, logout must start the sign-in content,
 * finish with RESULT_OK and remove the stored access token. The change-password row must start
 * ChangePasswordActivity.
 */
package nz.co.dradevex.sdk.features.setting;

import static nz.co.dradevex.sdk.features.Screens.openSignIn;
import static nz.co.dradevex.sdk.features.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.changepassword.ChangePasswordActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The settings screen the profile opens: logout and the change-password entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void logoutForgetsTheAccountAndOpensSignIn() throws Exception {
        // Signing in first stores a token, so the final assertNull shows that logout removed it
        // and not that it was never set.
        signIn(openSignIn(), "visitor@example.com", "seattle42");
        // Proves the precondition: the preferences store holds the access token under this key
        // before logout.
        assertNotNull(SdkApplication.getComponent().getPreferencesStore().getString("Auth.AccessToken"));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(ViewIds.setting_logout).performClick();
        // Reads the shadow's queue directly; the intent must ask for the SignIn fragment type.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FragmentType.SignIn, next.getSerializableExtra("fragment_type"));
        // The result code and the finishing state are both set by the same logout click.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // The same key is read again after logout and must now return null.
        assertNull(SdkApplication.getComponent().getPreferencesStore().getString("Auth.AccessToken"));
    }

    @Test
    public void changePasswordRowOpensChangePassword() {
        // No sign-in happens here, so the row opens the next screen without an account.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(ViewIds.setting_change_password).performClick();
        // Only the started component's class name is compared; no extras are checked.
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
