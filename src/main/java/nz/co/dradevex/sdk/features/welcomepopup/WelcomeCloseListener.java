/*
 * Forwards close-button clicks to the fragment's presenter; clicks that come after onDestroy has
 * cleared the presenter are ignored.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.view.View;

class WelcomeCloseListener implements View.OnClickListener {
  final WelcomePopupFragment fragment;

  WelcomeCloseListener(WelcomePopupFragment popupFragment) {
    this.fragment = popupFragment;
  }

  @Override
  public void onClick(View view) {
    if (this.fragment.presenter != null) {
      this.fragment.presenter.onDismissClicked();
    }
  }
}
