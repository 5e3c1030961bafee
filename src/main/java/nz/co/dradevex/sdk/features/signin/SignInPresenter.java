package nz.co.dradevex.sdk.features.signin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.signin.model.SignInRequest;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles value and user events of signing in.
 */
public class SignInPresenter extends ProxyHolder<SignInView> implements EventListener
{
	/**
	 * These fields are package-private so the callbacks in this package can reach the context,
	 * api, logger, resources and Facebook manager through their presenter reference.
	 */
	final ResourceProvider resources;
	final Context          context;
	final PresenterHost    api;
	final Logger           logger;
	final FacebookApi      facebookLoginManager;

	private final EventBusApi     eventBus;
	private final Analytics       analytics;
	private final FeatureProvider features;

	/**
	 * This is set only in attachView. addMenuItemArgument and the Facebook login both dereference
	 * it, so they need attachView to have run first.
	 */
	private Fragment       fragment;
	/**
	 * This stays null until a Facebook request is handled, and each such request replaces it.
	 * handleActivityResult uses it only when Facebook login is enabled and it has been set.
	 */
	private CallbackManager callbackManager;

	/**
	 * Constructor.
	 * @param context a context
	 * @param api an {@link PresenterHost} api object
	 * @param eventBus an {@link EventBusApi} object
	 * @param analytics an {@link Analytics} object
	 * @param resources an {@link ResourceProvider} object
	 * @param logger an {@link Logger} object
	 * @param features an {@link FeatureProvider} object
	 * @param facebookLoginManager an {@link FacebookApi} object
	 */
	public SignInPresenter (Context context,
							PresenterHost api,
							EventBusApi eventBus,
							Analytics analytics,
							ResourceProvider resources,
							Logger logger,
							FeatureProvider features,
							FacebookApi facebookLoginManager)
	{
		super(SignInView.class, resources);
		this.context = context;
		this.api = api;
		this.eventBus = eventBus;
		this.analytics = analytics;
		this.resources = resources;
		this.logger = logger;
		this.features = features;
		this.facebookLoginManager = facebookLoginManager;
	}

	/**
	 * Attach to {@link SignInView}
	 * @param view a {@link SignInView} object
	 * @param fragment a {@link Fragment} object
	 */
	public void attachView (SignInView view, Fragment fragment)
	{
		// showSignInModule reaches the view through proxy, so the view is set before it runs.
		setProxy(view);
		this.fragment = fragment;
		this.analytics.trackScreen("SignInScreen");
		this.showSignInModule();
	}

	/**
	 * Registers for events.
	 */
	public void start ()
	{
		register();
	}

	/**
	 * Stop.
	 */
	public void onStop ()
	{
		unregister();
	}

	/**
	 * Runs the base implementation, then notifies the api.
	 */
	@Override
	public void release ()
	{
		super.release();
		this.api.release();
	}

	/**
	 * Handles the result of signing in.
	 * @param requestCode a request code
	 * @param resultCode a result code
	 * @param data an {@link Intent} object
	 */
	public void handleActivityResult (int requestCode, int resultCode, Intent data)
	{
		// Results are forwarded only when Facebook login is enabled and callbackManager is set. The first part is the same condition
		// the Facebook case checks before it creates callbackManager.
		if (this.features.getFeatureOptions().isFacebookLoginEnabled() && this.callbackManager != null)
		{
			this.callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Shows the sign-in module.
     */
	private void showSignInModule ()
	{
		// The screen shows a single item: a SIGN_IN module owned by this presenter's key.
		Module module = new Module();
		module.setModuleType(BaseModuleListItem.ModuleType.SIGN_IN);
		module.setOwnerId(this.getKey());

		List<BaseModuleListItem> items = new ArrayList<>();
		items.add(module);

		proxy.showItems(items);
	}

	/**
	 * Add the menu item argument to the intent depending on fragment arguments.
	 * @param intent an {@link Intent} object
     */
	void addMenuItemArgument (Intent intent)
	{
		// The fragment must have arguments, or getArguments() returns null here. A missing flag
		// reads as false, and the extra is added only when the flag is true.
		boolean isMenuItem = this.fragment.getArguments().getBoolean("is_menu_item", false);
		if (isMenuItem)
		{
			intent.putExtra("is_menu_item", true);
		}
	}

	/**
	 * Handles the sign-in request events.
	 * @param signinRequest a {@link SignInRequest} object
	 */
	@Subscribe
	public void onEvent (SignInRequest signinRequest)
	{
		// Requests that matches rejects are dropped before any work is done.
		if (!matches(signinRequest))
			return;

		switch (signinRequest.getType()) {
		case SignIn:
			// A request is sent only when neither email nor password is empty by
			// DateTimeUtils.isEmpty. Otherwise the event is ignored and the user gets no message.
			if (!DateTimeUtils.isEmpty(signinRequest.getEmail())
				    && !DateTimeUtils.isEmpty(signinRequest.getPassword()))
			{
				proxy.showProgress();
				api.signIn(signinRequest.getEmail(),
						 signinRequest.getPassword(),
						 new SignInCallback (this));
			}
			break;

		case ForgotPassword:
			// Without an email the reset is skipped silently.
			if (!DateTimeUtils.isEmpty(signinRequest.getEmail()))
			{
				proxy.showProgress();
				api.resetPassword(signinRequest.getEmail(),
						 new ForgotPasswordCallback (this));
			}
			break;

		case Facebook:
			if (!features.getFeatureOptions().isFacebookLoginEnabled())
			{
				logger.warn("Shouldn't happen");
				return;
			}

			// Each Facebook request registers a fresh callback. handleActivityResult then feeds
			// results to the latest callbackManager only.
			callbackManager = facebookLoginManager.registerCallback(new FacebookLoginCallback (this));
			// Only the email permission is asked for. FacebookLoginCallback refuses to go on
			// unless it was granted.
			facebookLoginManager.logIn(fragment, Collections.singletonList("email"));
			break;

		default:
			logger.warn("Unknown event type=" + signinRequest.getType());
			break;
		}
	}

	/**
	 * Register.
	 */
	public void register ()
	{
		this.eventBus.subscribe(this);
	}

	/**
	 * Unregister.
	 */
	public void unregister ()
	{
		this.eventBus.unsubscribe(this);
	}
}
