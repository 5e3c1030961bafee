package nz.co.dradevex.sdk.features.setting;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {
	final SettingActivity activity;

	ChangePasswordClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// In SettingPresenter, openChangePassword opens the change password screen.
		activity.presenter.openChangePassword();
	}
}
