/*
 * Delayed task that hides the splash activity's video view with GONE.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.view.View;

class HideVideoRunnable implements Runnable {
  final SplashScreenView splashView;

  HideVideoRunnable(SplashScreenView splashView) {this.splashView = splashView;}

  @Override public void run() {
    splashView.activity.videoView.setVisibility(View.GONE);
  }
}
