package nz.co.dradevex.sdk.features;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Predicate;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.views.text.InputWidget;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test steps for the feature screens: run the main looper while server answers arrive. */
public final class Screens {

    private Screens() {
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** The next activity the given one starts, waiting up to about five seconds. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 100 && next == null; i++) {
            idle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The message of the "MaterialDialog" the screens show, waiting up to about five seconds. */
    public static String dialogMessage(FragmentActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MaterialDialog");
            if (dialog != null) {
                return dialog.getArguments().getString("message");
            }
            idle(1);
        }
        return null;
    }

    /** The first view in the tree from view down, itself included, that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Predicate<View> shownText(String text) {
        return v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText());
    }

    /** Location permission granted and the GPS provider on, as on a visitor's phone. */
    public static void gpsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix, taken now, as the phone's LocationManager reports it. */
    public static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The sign-in screen as the menu opens it. */
    public static ContentPresenterActivity openSignIn() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentPresenterActivity.class);
        intent.putExtra("fragment_type", FragmentType.SignIn);
        intent.putExtra("is_menu_item", true);
        ContentPresenterActivity activity = Robolectric.buildActivity(ContentPresenterActivity.class, intent).setup().get();
        idle(5);
        return activity;
    }

    /** Types the credentials into the sign-in form and taps "sign in"; returns what the screen opens. */
    public static Intent signIn(ContentPresenterActivity activity, String email, String password) throws InterruptedException {
        ((InputWidget) activity.findViewById(ViewIds.module_sign_in_email_card_view)).setText(email);
        ((InputWidget) activity.findViewById(ViewIds.module_sign_in_password_card_view)).setText(password);
        activity.findViewById(ViewIds.module_sign_in_sign_in_button_text).performClick();
        return nextStarted(activity);
    }
}
