/*
 * Tells the splash presenter to continue after a delay read from the splash_permission_slide_down
 * integer resource. It does nothing once onDestroy has set the presenter to null.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import nz.co.dradevex.sdk.IntegerIds;

class SlideDownRunnable implements Runnable {
  final SkipClickListener skipListener;

  SlideDownRunnable(SkipClickListener skipListener) {
    this.skipListener = skipListener;
  }

  @Override public void run() {
    if (skipListener.splashView.activity.presenter != null) {
      skipListener.splashView.activity.presenter.continueAfterDelay(skipListener.splashView.activity.getResources().getInteger(IntegerIds.splash_permission_slide_down));
    }
  }
}
