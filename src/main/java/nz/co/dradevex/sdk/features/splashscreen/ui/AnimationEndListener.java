/*
 * Listener for the splash screen's exit animations. When the animation ends, it hides the animated
 * view with GONE and makes the activity's progress bar visible again. Start and repeat events are
 * ignored.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
  final SplashScreenView splashView;
  private final View animatedView;

  AnimationEndListener(SplashScreenView splashView, View view) {
    this.splashView = splashView;
    this.animatedView = view;
  }

  @Override public void onAnimationStart(Animation animation) {
  }

  @Override public void onAnimationEnd(Animation animation) {
    animatedView.setVisibility(View.GONE);
    splashView.activity.progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
