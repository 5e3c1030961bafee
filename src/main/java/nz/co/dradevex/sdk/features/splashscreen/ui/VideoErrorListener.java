/*
 * Treats a playback error like completion by calling onVideoFinished on the presenter if it still
 * exists. Returning true marks the error as handled, so MediaPlayer does not also call the
 * completion listener.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
  final SplashScreenView splashView;

  VideoErrorListener(SplashScreenView splashView) {this.splashView = splashView;}

  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    // Errors are reported the same way that completion is.
    if (splashView.activity.presenter != null) {
      splashView.activity.presenter.onVideoFinished();
    }
    return true;
  }
}
