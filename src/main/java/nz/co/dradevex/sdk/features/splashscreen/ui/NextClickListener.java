/*
 * Click handler for the permission screen's next button. It waits SharedCounter.count
 * milliseconds, then runs a NextRunnable on the current thread's Handler.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class NextClickListener implements View.OnClickListener {
  final SplashScreenView splashView;

  NextClickListener(SplashScreenView splashView) {this.splashView = splashView;}

  @Override public void onClick(View view) {
    new Handler().postDelayed(new NextRunnable(this), SharedCounter.count);
  }
}
