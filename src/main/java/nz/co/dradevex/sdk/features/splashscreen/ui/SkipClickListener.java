/*
 * Click handler for the permission screen's skip button. After SharedCounter.count milliseconds it
 * runs a SlideDownRunnable on the current thread's Handler.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class SkipClickListener implements View.OnClickListener {
  final SplashScreenView splashView;

  SkipClickListener(SplashScreenView splashView) {this.splashView = splashView;}

  @Override public void onClick(View view) {
    new Handler().postDelayed(new SlideDownRunnable(this), SharedCounter.count);
  }
}
