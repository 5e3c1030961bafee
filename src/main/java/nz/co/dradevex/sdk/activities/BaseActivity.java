/*
 * Base activity that ties shared SDK services from SdkApplication's component to the activity
 * lifecycle. Location permission is requested in onCreate. Location updates run from onStart to
 * onStop, and `started` tracks that window. Event-bus subscription, screen tracking and the
 * feature-flagged facebookTracker calls run from onResume to onPause. Toolbar helpers set up the
 * support action bar, and NavigationEvents received while the activity is subscribed add a
 * fragment tagged with the event name. setupToolbar must run before setToolbarTitle, because
 * mToolbar is only assigned there.
 */
package nz.co.dradevex.sdk.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements EventListener {

    /**
     * These fields are read from SdkApplication.getComponent() when the instance is constructed,
     * so the component must exist before any activity is created.
     */
    private final LocationResolver locationResolver = SdkApplication.getComponent().getLocationResolver();
    private final EventBusApi eventRegistrar = SdkApplication.getComponent().getEventBus();
    private final FeatureProvider featureToggles = SdkApplication.getComponent().getFeatureProvider();
    private final FacebookApi facebookTracker = SdkApplication.getComponent().getFacebookApi();
    /**
     * True only between onStart and onStop; isStarted reports it.
     */
    private boolean started;
    /**
     * Null until setupToolbar runs; setToolbarTitle dereferences it without a check.
     */
    public Toolbar mToolbar;
    /**
     * The app's package name, passed to requestPermission as its identifier.
     */
    private final String configId = SdkApplication.getComponent().getContext().getPackageName();
    /**
     * Tracked on every onResume unless DateTimeUtils.isEmpty reports it empty, so set it before
     * the activity resumes.
     */
    private String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including when the activity is recreated.
        locationResolver.requestPermission(configId, this);
    }

    public void setHomeIndicator(Drawable indicator) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator);
        }
    }

    /**
     * Needs a layout with R.id.toolbar that contains R.id.toolbar_text. The action bar's own title
     * is blanked so only the custom TextView shows the title, and the translation is reset to 0 to
     * undo any earlier offset.
     */
    public void setupToolbar(boolean backIndicator, boolean showBack, String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is dereferenced directly, relying on setSupportActionBar above to
        // have installed mToolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(backIndicator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        getSupportActionBar().setTitle("");

        TextView titleView = (TextView) mToolbar.findViewById(R.id.toolbar_text);
        titleView.setText(title);
        mToolbar.setTranslationY(0f);
    }

    /**
     * Does nothing here; it is public and non-final, so a subclass can override it.
     */
    public void onToolbarOffset(float offset, int finalBottomMargin, int initialBottomMargin) {
    }

    public void setToolbarTitle(String title) {
        TextView titleView = (TextView) mToolbar.findViewById(R.id.toolbar_text);
        titleView.setText(title);
        // Unlike setupToolbar, this also applies the provider's normal typeface on each call.
        titleView.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getNormal());
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            // Home/up finishes this activity instead of navigating to a parent; every other item
            // goes to the superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationResolver.startUpdates();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationResolver.stopUpdates();
        started = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause means NavigationEvents only reach a
        // resumed activity.
        registerEvents();

        if (!DateTimeUtils.isEmpty(screenName)) {
            SdkApplication.getComponent().getAnalyticsComponent().trackScreen(screenName);
        }

        // The flag is checked again in onPause, so activateApp and deactivateApp are each called
        // only while it is enabled.
        if (featureToggles.isFeatureEnabled(FeatureFlag.FacebookAppTracking)) {
            facebookTracker.activateApp(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterEvents();
        if (featureToggles.isFeatureEnabled(FeatureFlag.FacebookAppTracking)) {
            facebookTracker.deactivateApp(this);
        }
    }

    public void registerEvents() {
        eventRegistrar.subscribe(this);
    }

    public void unregisterEvents() {
        eventRegistrar.unsubscribe(this);
    }

    @Subscribe
    public void onEvent(NavigationEvent e) {

        // The splash screen never reacts to navigation events.
        if (this instanceof SplashScreenActivity)
            return;

        final String tag = e.getName();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The event name is the fragment tag, so an event whose fragment is already present is
        // ignored.
        if (fragmentManager.findFragmentByTag(tag) == null) {

            final Fragment fragment = e.createFragment();

            // Different animations for tablet and phone devices.
            switch (e.getTransition()) {

                // On tablets the exit and pop-exit animations are 0 (none); phones play
                // splash_modal_grow_out for both.
                case Grow:
                    if (SdkApplication.getComponent().getDeviceInfo().isTablet()) {
                        transaction.setCustomAnimations(R.anim.splash_modal_grow_in, 0, R.anim.splash_modal_grow_in, 0);
                    } else {
                        transaction.setCustomAnimations(R.anim.splash_modal_grow_in,
                                R.anim.splash_modal_grow_out,
                                R.anim.splash_modal_grow_in,
                                R.anim.splash_modal_grow_out);
                    }
                    break;

                default:
                    // The two-argument form sets only enter and exit animations, so pops use none.
                    transaction.setCustomAnimations(R.anim.fragment_content_enter, R.anim.nothing);
                    break;
            }

            // A layout with R.id.notification_container receives the fragment there; otherwise it
            // goes over the whole content view.
            final View notificationContainer = findViewById(R.id.notification_container);
            if (notificationContainer != null) {
                transaction.add(R.id.notification_container, fragment, tag);
            } else {
                transaction.add(android.R.id.content, fragment, tag);
            }
            // Only animated events are put on the back stack, so Back removes them; non-animated
            // fragments stay.
            if (e.isAnimated()) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            // Runs the commit at once, so a repeated event right after it finds the tag and is
            // skipped.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Exposes the same LocationResolver that this activity starts and stops.
     */
    public LocationResolver getPresenter() {
        return locationResolver;
    }
}
