/*
 * Screen actions that SettingPresenter reaches through its proxy: start an intent, or finish.
 */
package nz.co.dradevex.sdk.features.setting;

import android.content.Intent;

public interface SettingView {
	void startScreen(Intent intent);

	void finishOk();
}
