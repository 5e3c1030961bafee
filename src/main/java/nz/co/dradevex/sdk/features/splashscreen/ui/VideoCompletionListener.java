package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final SplashScreenView splashView;

  VideoCompletionListener(SplashScreenView splashView) {this.splashView = splashView;}

  @Override public void onCompletion(MediaPlayer mp) {
    // Tells the presenter when the video finishes; this is skipped once the activity is
    // destroyed.
    if (splashView.activity.presenter != null) {
      splashView.activity.presenter.onVideoFinished();
    }
  }
}
