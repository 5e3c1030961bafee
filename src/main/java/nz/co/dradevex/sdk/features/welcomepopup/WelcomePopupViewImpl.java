/*
 * Implements WelcomeView on top of WelcomePopupFragment, so presenter calls become changes to the
 * fragment's bound views, adapter, back stack and host activity. Every method reads fragment
 * fields directly, so these calls only work after bindViews has run.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import java.util.List;

import nz.co.dradevex.sdk.features.welcome.WelcomeItem;
import nz.co.dradevex.sdk.features.welcome.WelcomeView;
import nz.co.dradevex.sdk.ui.ViewUtils;

class WelcomePopupViewImpl implements WelcomeView {
  final WelcomePopupFragment fragment;

  WelcomePopupViewImpl(WelcomePopupFragment popupFragment) {
    this.fragment = popupFragment;
  }

  @Override
  public void showLoading() {
    this.fragment.loadingView.setVisibility(0);
  }

  @Override
  public void setContentVisible(boolean visible) {
    // Showing content hides the loading view (View.GONE, 8) after 1000 ms through
    // HideLoadingRunnable; hiding content hides it at once.
    if (visible) {
      this.fragment.loadingView.postDelayed(new HideLoadingRunnable(this), 1000L);
    } else {
      this.fragment.loadingView.setVisibility(8);
    }
  }

  @Override
  public void setTitle(String title) {
    this.fragment.titleView.setText(title);
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.fragment.subtitleView.setText(subtitle);
    this.fragment.subtitleView.setVisibility(0);
  }

  @Override
  public void showItems(List<WelcomeItem> items) {
    this.fragment.adapter.setItems(items);

    // The list is sized to fit its rows, and the loading view then takes the list's layout params,
    // so both cover the same area.
    ViewUtils.setListViewHeightToContent(this.fragment.listView);
    this.fragment.loadingView.setLayoutParams(this.fragment.listView.getLayoutParams());
  }

  @Override
  public void dismiss() {
    FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();

    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    // popBackStackImmediate removes the top back-stack entry at once, and
    // executePendingTransactions then runs the committed transaction right away.
    fragmentManager.popBackStackImmediate();
    fragmentTransaction.commit();
    fragmentManager.executePendingTransactions();
  }

  @Override
  public void launchIntent(Intent intent) {
    this.fragment.getActivity().startActivity(intent);
  }

  @Override
  public void showError(String errorMessage) {
    Toast.makeText(this.fragment.getActivity(), errorMessage, 0).show();
  }
}
