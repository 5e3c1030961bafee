/*
 * Connectivity receiver for the splash activity. Every broadcast it gets is forwarded to the
 * presenter as onNetworkAvailable, and dropped once the presenter has been set to null.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
  final SplashScreenActivity activity;

  SplashReceiver(SplashScreenActivity activity) {this.activity = activity;}

  @Override public void onReceive(Context context, Intent intent) {
    if (activity.presenter != null) {
      activity.presenter.onNetworkAvailable();
    }
  }
}
