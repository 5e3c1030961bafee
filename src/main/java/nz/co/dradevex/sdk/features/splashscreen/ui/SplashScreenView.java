/*
 * Implements the presenter-facing SplashView by changing SplashScreenActivity's views and passing
 * startActivity, startActivityForResult and finish to the activity. Screens animate in with plain
 * loaded animations and animate out through createAnimation. Its AnimationEndListener hides the
 * view and brings back the progress bar when the exit animation finishes. Showing the permission
 * screen also wires its next and skip buttons. Playing a video attaches listeners that report
 * completion or error to the presenter.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.splashscreen.flow.SplashView;

class SplashScreenView implements SplashView {

  final SplashScreenActivity activity;

  SplashScreenView(SplashScreenActivity activity) {this.activity = activity;}

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  @Override public void showNoConnection() {
    activity.progressBar.setVisibility(View.INVISIBLE);
    activity.noConnectionScreen.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(activity, AnimationResources.splash_modal_grow_in);
    activity.noConnectionScreen.startAnimation(animation);
  }

  @Override public void hideNoConnection() {
    // The exit animation starts only while the screen is visible, so repeated hide calls do not
    // replay it. The view stays VISIBLE until the animation ends.
    if (activity.noConnectionScreen.getVisibility() == View.VISIBLE) {
      Animation animation = createAnimation(activity.noConnectionScreen, AnimationResources.splash_modal_grow_out);
      activity.noConnectionScreen.startAnimation(animation);
    }
  }

  @Override public void hideProgress() {
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override public boolean isNoConnectionVisible() {
    return activity.noConnectionScreen.getVisibility() == View.VISIBLE;
  }

  @Override public void showPermissionScreen() {
    // Guarded so that a second call while the screen is up neither replays the slide-up nor
    // attaches new click listeners.
    if (activity.permissionScreen.getVisibility() != View.VISIBLE) {
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.permissionScreen.setVisibility(View.VISIBLE);
      Animation permissionAnimation = AnimationUtils.loadAnimation(activity, AnimationResources.splash_permissions_slide_up);
      activity.permissionScreen.startAnimation(permissionAnimation);
      activity.permissionScreen.findViewById(ViewIds.next).setOnClickListener(new NextClickListener(this));
      activity.permissionScreen.findViewById(ViewIds.skip).setOnClickListener(new SkipClickListener(this));
    }
  }

  @Override public void hidePermissionScreen() {
    if (activity.permissionScreen.getVisibility() == View.VISIBLE) {
      Animation permissionAnimation = createAnimation(activity.permissionScreen, AnimationResources.splash_permissions_slide_down);
      activity.permissionScreen.startAnimation(permissionAnimation);
    }
  }

  @Override public void startActivity(Intent intent) {
    activity.startActivity(intent);
  }

  @Override public void finish() {
    activity.finish();
  }

  @Override public void playVideo(String videoId) {
    activity.videoView.setVideoPath(videoId);
    // A null media controller leaves the video without playback controls.
    activity.videoView.setMediaController(null);
    activity.videoView.setOnCompletionListener(new VideoCompletionListener(this));
    activity.videoView.setOnErrorListener(new VideoErrorListener(this));
    activity.videoView.start();
  }

  @Override public void showCustomContent() {
    activity.customContent.setVisibility(View.VISIBLE);
    // The video stays visible for 500 ms after the custom content appears, then HideVideoRunnable
    // hides it.
    new Handler().postDelayed(new HideVideoRunnable(this), 500);
  }

  private Animation createAnimation(View view, int res) {
    Animation animation = AnimationUtils.loadAnimation(activity, res);
    animation.setAnimationListener(new AnimationEndListener(this, view));
    return animation;
  }

}
