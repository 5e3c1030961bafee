/*
 * Shows the panorama as a horizontal RecyclerView strip that moves with the device gyroscope and
 * with touch scrolling, under a blurred overlay, a logo and a button. The startupMode argument
 * chooses between two variants. The startup variant hides the header and opens content; the menu
 * variant shows the header, opens the web site and fades compasses in. Sensor readings go to
 * PanoramaPresenter, which calls back through PanoramaViewImpl to scroll or launch intents.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fivehundredpx.android.blur.BlurringView;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DrawableIds;
import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.MenuIds;
import nz.co.dradevex.sdk.RawResources;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.animation.HideViewsListener;
import nz.co.dradevex.sdk.features.navmenu.ui.DrawerSide;
import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaPresenter;
import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaView;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.BaseHeaderView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class PanoramaFragment extends Fragment implements SensorEventListener {
    public RecyclerView contentView;
    /**
     * Set by injection in onCreate and cleared in onDestroy. Callers check it for null, so events
     * arriving after destruction do nothing.
     */
    PanoramaPresenter presenter;
    Logger logger;

    BaseHeaderView headerView;
    private PanoramaAdapter adapter;

    private ImageView logoView;
    /**
     * Ensures the fade in hideLogo runs at most once, whichever of touch or the delayed runnable
     * comes first.
     */
    private boolean logoHidden;
    private Drawable shareIcon;
    private SensorManager sensorManager;
    private Sensor rotationSensor;

    /**
     * Handed to the presenter, it forwards every presenter call to this fragment's views.
     */
    private PanoramaView presenterView = new PanoramaViewImpl(this);
    boolean startupMode;
    BlurringView blurringView;

    public static PanoramaFragment newInstance(Bundle bundle, boolean startUp) {
        // Writes the flag into the caller's bundle, which becomes the arguments, so that bundle is
        // changed in place.
        bundle.putBoolean("for_startup", startUp);
        PanoramaFragment fragment = new PanoramaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        startupMode = getArguments().getBoolean("for_startup");
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Injection must come before attachView, which dereferences presenter.
        SdkApplication.getComponent().injectPanorama(this);
        presenter.attachView(presenterView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_panorama, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist first, because bindHeader ends in updateHeader on headerView.
        initViews(view);

        if (presenter != null) {
            presenter.bindHeader();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.panorama_menu, menu);
        shareIcon = menu.findItem(ViewIds.panorama_share).getIcon();
        int titleColor = getResources().getColor(ColorResources.nav_bar_icon_start);
        ViewUtils.applyTint(shareIcon, titleColor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected;

        // Any item other than share, or any item chosen after the presenter is released, goes to
        // the default handling.
        if (presenter == null || item.getItemId() != ViewIds.panorama_share) {
            selected = super.onOptionsItemSelected(item);
        } else {
            presenter.sharePanorama();
            selected = true;
        }

        return selected;
    }

    private void initViews(View view) {
        contentView = ButterKnife.findById(view, ViewIds.panorama_content);
        adapter = new PanoramaAdapter(getActivity());
        contentView.setAdapter(adapter);
        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Start in the middle of the repeated strip so it can be scrolled both ways
        TypedArray array = getContext().getResources().obtainTypedArray(RawResources.panorama_assets);
        int startPosition = getResources().getInteger(IntegerIds.panorama_start_position);
        // Example: with 4 assets and a start position resource of 2, batchSize is 100 / 4 = 25 and
        // the start becomes 2 + 25 × 4 = 102. Adding a whole number of batches keeps the offset a
        // multiple of the asset count, so position 102 shows the same image as position 2.
        int batchSize = 100 / array.length();
        startPosition += batchSize * array.length();
        array.recycle();
        contentView.scrollToPosition(startPosition);
        // Runs PanoramaScrollRunnable later through the app executor, shifting the strip by half a
        // screen after the initial position is set.
        SdkApplication.getComponent().getExecutor().executeDelayed(new PanoramaScrollRunnable(this), 20);
        contentView.setOnTouchListener(new PanoramaTouchListener(this));
        headerView = ButterKnife.findById(view, ViewIds.panorama_header_view);
        headerView.setVisibility(startupMode ? View.GONE : View.VISIBLE);
        logoView = ButterKnife.findById(view, ViewIds.panorama_logo);
        logoView.setImageResource(startupMode ? DrawableIds.panorama_startup_logo : DrawableIds.panorama_menu_logo);
        blurringView = ButterKnife.findById(view, ViewIds.panorama_blurring_view);
        TextView webViewButton = ButterKnife.findById(view, ViewIds.panorama_web_view_button);
        // The blur overlay draws from contentView, so the scroll listener invalidates it on every
        // scroll.
        blurringView.setBlurredView(contentView);
        contentView.addOnScrollListener(new PanoramaScrollListener(this));
        webViewButton.setOnClickListener(new PanoramaButtonClickListener(this));
        webViewButton.setText(startupMode ? StringIds.panorama_explore_text : StringIds.panorama_web_view_text);
        // Hides the logo after a delay even if the user never touches the strip.
        SdkApplication.getComponent().getExecutor().executeDelayed(new PanoramaHideLogoRunnable(this), 10000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drawer side, saved arguments and header colours are set only when the host is a
        // ContentPresenterActivity.
        if (getActivity() instanceof ContentPresenterActivity) {
            ContentPresenterActivity activity = (ContentPresenterActivity) getActivity();
            activity.setDrawerSide(DrawerSide.Start);
            activity.saveState(getArguments());
            int titleColor = getResources().getColor(ColorResources.nav_bar_icon_start);
            activity.translateHeader(0, 0.0F, 0.0F, titleColor, titleColor);
            ViewUtils.applyTint(shareIcon, titleColor);
        }

        // Registered here and unregistered in onPause, so readings only arrive while the fragment
        // is resumed.
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Nulling presenter after release makes the null checks in sensor, menu, click and
            // hideLogo paths skip their work.
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (presenter != null) {
            // values[1] is the gyroscope's rotation rate around the device y axis in radians per
            // second, and the timestamp is in nanoseconds.
            presenter.updateRotation(event.values[1], event.timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Reached from touch and from the delayed runnable, possibly both. It does nothing once the
     * logo is hidden or the presenter is released.
     */
    final void hideLogo() {
        if (!logoHidden && presenter != null) {
            logoHidden = true;
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setAnimationListener(new HideViewsListener(logoView));
            animation.setDuration(getResources().getInteger(IntegerIds.panorama_animation_time));
            logoView.startAnimation(animation);

            // In the menu variant, the logo fade also switches the adapter to fading compasses in.
            if (!startupMode) {
                adapter.enableAnimation();
            }
        }
    }
}
