package nz.co.dradevex.sdk.features.setting;

import android.content.Context;
import android.content.Intent;

import nz.co.dradevex.sdk.features.changepassword.ChangePasswordActivity;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Presenter for the setting screen
 */
public class SettingPresenter extends ProxyHolder<SettingView> {
	private final PresenterHost account;
	private final FeatureProvider config;
	private final Context context;
	private final Analytics analytics;
	private final FacebookApi session;

	public SettingPresenter(Context context, PresenterHost account, Analytics analytics,
							ResourceProvider resources, FeatureProvider config,
							FacebookApi session) {
		super(SettingView.class, resources);

		this.context = context;
		this.account = account;
		this.analytics = analytics;
		this.config = config;
		this.session = session;
	}

	public void attachView(SettingView view) {
		// The proxy has to be set before openChangePassword or logout, since both call
		// proxy.startScreen.
		setProxy(view);

		analytics.trackScreen("SettingScreen");
	}

	@Override
	public void release() {
		super.release();
		// The base release runs first, then the account work is cancelled.
		account.release();
	}

	/**
	 * Open Change your account password screen
	 **/
	public void openChangePassword() {
		Intent intent = new Intent(context, ChangePasswordActivity.class);
		proxy.startScreen(intent);
	}

	/**
	 * Return if the user should be able to change the password
	 *
	 * @return true, if they can view the option
	 */
	public boolean canChangePassword() {
		// Both have to hold: password change is enabled in the account config and
		// account.isFacebookSignIn() is false.
		return config.getFeatureOptions().isPasswordChangeEnabled() && !account.isFacebookSignIn();
	}

	public void logout() {
		// The Facebook session is logged out only when the Facebook feature is enabled.
		if (config.getFeatureOptions().isFacebookLoginEnabled()) {
			session.logOut();
		}

		account.signOut();

		Intent intent = new Intent(context, ContentPresenterActivity.class);
		// These extras make ContentPresenterActivity show the sign-in fragment as a menu item,
		// with the header slide effect disabled.
		intent.putExtra("fragment_type", FragmentType.SignIn);
		intent.putExtra("header_slide_effect_disabled", true);
		intent.putExtra("is_menu_item", true);
		proxy.startScreen(intent);
		// The sign-in screen is started before this screen finishes with RESULT_OK.
		proxy.finishOk();

	}
}
