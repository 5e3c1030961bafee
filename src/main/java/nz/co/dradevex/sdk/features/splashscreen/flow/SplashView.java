package nz.co.dradevex.sdk.features.splashscreen.flow;

import android.content.Intent;

/**
 * What SplashPresenter asks of the splash screen (implemented by ui.SplashScreenView; an interface
 * because ProxyHolder wraps it in a java.lang.reflect.Proxy).
 */
public interface SplashView {

  void playVideo(String videoId);

  /** Shows the custom content over the video and hides the video. */
  void showCustomContent();

  void showNoConnection();

  void hideNoConnection();

  boolean isNoConnectionVisible();

  void showPermissionScreen();

  /** Slides the permission screen down; progress shows when it has gone. */
  void hidePermissionScreen();

  void hideProgress();

  void startActivity(Intent intent);

  void startActivityForResult(Intent intent, int requestCode);

  void finish();
}
