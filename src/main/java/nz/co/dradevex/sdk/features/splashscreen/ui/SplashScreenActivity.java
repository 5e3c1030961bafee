/*
 * Splash activity that inflates its layout, takes its presenter from the SDK component, and starts
 * the presenter with a SplashScreenView that drives these views. The views and presenter are
 * package-private so the listeners and runnables in this package can reach them. Each of those
 * helpers checks the presenter for null because onDestroy releases it and sets it to null.
 * Connectivity broadcasts are received only between onResume and onPause.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.features.splashscreen.flow.SplashPresenter;
import nz.co.dradevex.sdk.features.splashscreen.flow.SplashView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.state.SharedCounter;

public class SplashScreenActivity extends BaseActivity {

  SplashPresenter presenter;

  View progressBar;
  RelativeLayout permissionScreen;
  RelativeLayout noConnectionScreen;
  VideoView videoView;
  View customContent;

  /**
   * Created once per instance, so the same receiver object is registered in onResume and
   * unregistered in onPause.
   */
  private BroadcastReceiver connectivityReceiver = new SplashReceiver(this);
  private SplashView viewCallback = new SplashScreenView(this);

  private void initViews() {
    setContentView(LayoutIds.activity_splash);
    progressBar = findViewById(ViewIds.activity_splash_progress_bar);
    noConnectionScreen = (RelativeLayout) findViewById(ViewIds.splash_no_connection_root);
    permissionScreen = (RelativeLayout) findViewById(ViewIds.splash_permission_screen_root);

    videoView = (VideoView) findViewById(ViewIds.splash_video_view);
    customContent = findViewById(ViewIds.splash_custom_content);

    TextView titleBar = (TextView) findViewById(ViewIds.title_bar_text);
    titleBar.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getHeadingNormal());
    // use a shorter delay before acting on permission screen buttons
    if (SdkApplication.getComponent().getFeatureProvider().getOptionalFeatureFlag().isEnabled()) {
      SharedCounter.count = 200;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initViews runs first because the SplashScreenView callbacks read these view fields.
    // Injection must come before presenter.start, or presenter would still be null.
    initViews();
    SdkApplication.getComponent().injectSplashScreen(this);
    presenter.start(viewCallback, this, getPresenter());
  }

  @Override protected void onResume() {
    super.onResume();
    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override protected void onPause() {
    super.onPause();
    unregisterReceiver(connectivityReceiver);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.release();
      presenter = null;
    }
  }

  /**
   * Results reach the presenter only while it exists. The permission names are dropped, and only
   * the request code and grant results are passed on.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    if (presenter != null) {
      presenter.onRequestPermissionsResult(requestCode, grantResults);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (presenter != null) {
      presenter.onActivityResult(requestCode, resultCode);
    }
  }

}
