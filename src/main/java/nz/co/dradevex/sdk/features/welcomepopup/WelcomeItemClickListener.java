/*
 * Passes the tapped row's position to the presenter's onItemClicked and ignores the adapter view,
 * the row view and the id; nothing happens once onDestroy has set the presenter to null.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.view.View;
import android.widget.AdapterView;

class WelcomeItemClickListener implements AdapterView.OnItemClickListener {
  final WelcomePopupFragment fragment;

  WelcomeItemClickListener(WelcomePopupFragment popupFragment) {
    this.fragment = popupFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    if (this.fragment.presenter != null) {
      this.fragment.presenter.onItemClicked(position);
    }
  }
}
