/*
 * Carries out SettingView calls on the owning SettingActivity.
 */
package nz.co.dradevex.sdk.features.setting;

import android.app.Activity;
import android.content.Intent;

class SettingViewImpl implements SettingView {
	final SettingActivity activity;

	SettingViewImpl(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void startScreen(Intent intent) {
		activity.startActivity(intent);
	}

	@Override
	public void finishOk() {
		// The result is set before finish so that the caller receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
