/*
 * Run after a delay from WelcomePopupViewImpl.setContentVisible(true), it sets the fragment's
 * loading view to View.GONE (8) and does nothing if that view is null.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

class HideLoadingRunnable implements Runnable {
  final WelcomePopupViewImpl popupView;

  HideLoadingRunnable(WelcomePopupViewImpl welcomePopupViewImpl) {
    this.popupView = welcomePopupViewImpl;
  }

  @Override
  public void run() {
    if (this.popupView.fragment.loadingView != null) {
      this.popupView.fragment.loadingView.setVisibility(8);
    }
  }
}
