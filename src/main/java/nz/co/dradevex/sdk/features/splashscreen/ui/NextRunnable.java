/*
 * Asks the splash presenter to request location permission, unless onDestroy has already released
 * the presenter and set it to null.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

class NextRunnable implements Runnable {
  final NextClickListener clickListener;

  NextRunnable(NextClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public void run() {
    if (clickListener.splashView.activity.presenter != null) {
      clickListener.splashView.activity.presenter.requestLocationPermission();
    }
  }
}
