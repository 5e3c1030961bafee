package nz.co.dradevex.sdk.features.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Settings Activity
 */
public class SettingActivity extends BaseActivity {

	/* set by SettingActivityMembersInjector */
	SettingPresenter presenter;

	private SettingView view = new SettingViewImpl(this);

	/**
	 * Initialise activity components
	 *
	 * @param savedInstanceState activity bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection has to come first, because presenter stays null until
		// SettingActivityMembersInjector sets it and it is used further down.
		SdkApplication.getComponent().injectSettings(this);

		setContentView(LayoutIds.activity_setting);

		setupToolbar(true, true, SdkApplication.getComponent().getResourceProvider().getString(StringIds.activity_setting_title));

		View changePasswordView = ButterKnife.findById(this, ViewIds.setting_change_password);
		changePasswordView.setOnClickListener(new ChangePasswordClickListener(this));

		ButterKnife.findById(this, ViewIds.setting_logout).setOnClickListener(new LogoutClickListener(this));

		// The view has to be attached before any click, because openChangePassword and logout both go
		// through the presenter's proxy.
		presenter.attachView(view);

		// GONE takes no space, so the row disappears unless password change is enabled and
		// account.isFacebookSignIn() is false.
		changePasswordView
				.setVisibility(presenter.canChangePassword() ? View.VISIBLE : View.GONE);
	}

}
