/*
 * Holds the title TextView of one welcome list row, found by id once when the row is inflated.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ViewIds;

public class WelcomeListItemHolder {
  public TextView titleView;

  public WelcomeListItemHolder(View rootView) {
    titleView = ButterKnife.findById(rootView, ViewIds.welcome_popup_list_item_title);
  }
}
