/*
 * Forwards each call of the presenter's view interface to the host fragment passed in at
 * construction. Header calls go to the fragment's header view, tab setup goes to its pager, and
 * navigation and finishing go to the fragment or its activity. The menu methods set a visibility
 * flag on the fragment and then invalidate the activity's options menu so the menu is rebuilt with
 * that flag. No state is kept here: everything is written to the fragment's package-visible
 * fields, so the fragment's views must exist before these callbacks run.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import java.util.List;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ContentPresenterView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.TaggingHeaderView;
import nz.co.dradevex.sdk.ui.ViewUtils;

class ContentPresenterCallbacks implements ContentPresenterView {

  /**
   * Target of every forwarded call; all state this class changes lives in its fields.
   */
  final ContentPresenterHostFragment fragment;

  ContentPresenterCallbacks(ContentPresenterHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setImageTransitionName(String transitionName) {
    fragment.headerView.setImageTransitionName(transitionName);

  }

  @Override
  public void applyHeader(Bundle headerData) {
    fragment.headerView.applyArguments(headerData);

  }

  @Override
  public void setHeaderStyle(Bundle style) {
    fragment.updateHeader(style);

  }

  @Override
  public void showBackgroundImage(String imageUrl) {
    // Glide ties the request to the fragment's lifecycle, so the load is dropped if the fragment
    // is destroyed first.
    Glide.with(fragment).load(imageUrl).into(fragment.backgroundImage);
  }

  @Override
  public void setTabs(List<String> titles, List<BaseContentPresenterFragment> fragments, int currentTab) {
    fragment.setupPager(titles, fragments, currentTab);
  }

  @Override
  public void startActivity(Intent intent) {
    fragment.startActivity(intent);
  }

  @Override
  public void startActivityWithOptions(Intent intent, Bundle options) {
    // This goes through the activity, so the fragment must be attached when it runs.
    fragment.getActivity().startActivity(intent, options);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {

    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  public void finish() {
    fragment.getActivity().finish();
  }

  @Override
  public void stopRefreshing() {
    fragment.swipeRefresh.setRefreshing(false);
  }

  @Override
  public void showMapMenuItem() {
    fragment.showMapItem = true;
    // Invalidating makes the activity rebuild its menu, and that rebuild is when the flag set just
    // above is read.
    fragment.getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void showHomeMenuItem() {
    fragment.showHomeItem = true;
    fragment.getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void showShareMenuItem() {
    fragment.showShareItem = true;
    fragment.getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void showSettingsMenuItem() {
    fragment.showSettingItem = true;
    fragment.getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void hideFloatingAction() {
    fragment.headerView.hideFloatingAction();
  }

  @Override
  public void setRefreshEnabled(boolean isLoading) {
    // The argument is stored unchanged as the fragment's canRefresh flag.
    fragment.canRefresh = isLoading;
  }

  @Override
  public void setNavIcons(int startTag, int endTag) {
    fragment.navIconStart = startTag;
    fragment.navIconEnd = endTag;
  }

  @Override
  public void hideKeyboard() {
    ViewUtils.hideKeyboard(fragment.getActivity());
  }

  @Override
  public void setStyledTitle(CharSequence styledTitle) {
    // The header view is created lazily on first use.
    if (fragment.headerOverlay == null) {
      fragment.headerOverlay = new TaggingHeaderView(fragment.getContext());
      fragment.attachHeaderView(fragment.headerOverlay);
    }
    // This runs on every call, so each new title replaces the text of the same overlay.
    fragment.headerOverlay.setTaggingText(styledTitle);
  }
}
