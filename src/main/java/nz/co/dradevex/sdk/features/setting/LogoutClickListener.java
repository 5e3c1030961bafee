/*
 * Click handler for the logout row that SettingActivity attaches; it forwards each click to the
 * presenter's logout.
 */
package nz.co.dradevex.sdk.features.setting;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.presenter.logout();
	}
}
