/*
 * Tests the sign-in screen against StandInServer. A wrong password starts nothing and shows an
 * error dialog, and the right one then opens the profile as a menu item and finishes the screen.
 * The reset-password button reports that the email was sent. With FacebookOnApp as the
 * application, the Facebook button is visible and starts FacebookActivity.
 */
package nz.co.dradevex.sdk.features.signin;

import static nz.co.dradevex.sdk.features.Screens.dialogMessage;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static nz.co.dradevex.sdk.features.Screens.openSignIn;
import static nz.co.dradevex.sdk.features.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.facebook.FacebookActivity;

import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.ProductApp;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.SectionConfig;
import nz.co.dradevex.sdk.views.text.InputWidget;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The sign-in screen: sign in, wrong password, forgotten password, Facebook. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void wrongPasswordIsToldThenSignInOpensTheProfile() throws Exception {
        ContentPresenterActivity activity = openSignIn();
        // signIn returns the intent started after submitting, or null when none was started, which
        // is how a failed sign-in shows up here.
        assertNull(signIn(activity, "visitor@example.com", "nope"));
        assertEquals("The email address or password is not correct.", dialogMessage(activity));
        // The same activity is reused, so a failed attempt must leave the screen able to try
        // again.
        Intent next = signIn(activity, "visitor@example.com", "seattle42");
        assertEquals(FragmentType.Profile, next.getSerializableExtra("fragment_type"));
        // The false default makes a missing extra fail.
        assertTrue(next.getBooleanExtra("is_menu_item", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordTellsTheEmailWasSent() throws Exception {
        ContentPresenterActivity activity = openSignIn();
        ((InputWidget) activity.findViewById(ViewIds.module_sign_in_forgot_password_email)).setText("visitor@example.com");
        // The email is typed into the field before the click, because the reset request reads it
        // from there.
        activity.findViewById(ViewIds.module_sign_in_reset_password).performClick();
        // The expected text comes from resources, so the check follows any change to the string.
        assertEquals(activity.getString(StringIds.sign_in_reset_password_email_sent), dialogMessage(activity));
    }

    /** The app with the Facebook sign-in option on. */
    public static class FacebookOnApp extends ProductApp {
        @Override
        protected FeatureProvider features() {
            // Extends AppFeatures so that every other feature keeps its app value; only the
            // section options are replaced.
            return new AppFeatures() {
                @Override
                public SectionConfig getFeatureOptions() {
                    // Both constructor flags are false, and only isFacebookLoginEnabled is
                    // overridden to return true.
                    return new SectionConfig(false, false) {
                        @Override
                        public boolean isFacebookLoginEnabled() {
                            return true;
                        }
                    };
                }
            };
        }
    }

    /**
     * The Config replaces the application for this one test only; the other tests keep the
     * default.
     */
    @Test
    @Config(application = FacebookOnApp.class)
    public void facebookButtonStartsTheFacebookLogin() throws Exception {
        ContentPresenterActivity activity = openSignIn();
        View facebook = activity.findViewById(ViewIds.facebook_login);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        facebook.performClick();
        Intent login = nextStarted(activity);
        assertNotNull("no Facebook login started", login);
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // A non-null resolve shows that the manifest declares the activity the login intent names.
        assertNotNull(activity.getPackageManager().resolveActivity(login, 0));
    }
}
