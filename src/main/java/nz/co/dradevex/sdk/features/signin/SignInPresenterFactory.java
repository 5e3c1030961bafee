package nz.co.dradevex.sdk.features.signin;

import android.content.Context;

import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * This builds SignInPresenter instances from eight providers and hands each one, with
 * membersInjector, to b.a.b_2.a.
 */
public final class SignInPresenterFactory implements b.a.a_2<SignInPresenter>
{
	private final b.a_2<SignInPresenter> membersInjector;

	private final d.a.a_2<Context> contextProvider;

	private final d.a.a_2<PresenterHost> apiProvider;

	private final d.a.a_2<EventBusApi> eventBusProvider;

	private final d.a.a_2<Analytics> analyticsProvider;

	private final d.a.a_2<ResourceProvider> resourcesProvider;

	private final d.a.a_2<Logger> loggerProvider;

	private final d.a.a_2<FeatureProvider> accountManagerProvider;

	private final d.a.a_2<FacebookApi> facebookLoginManagerProvider;

	public SignInPresenterFactory (b.a_2<SignInPresenter> membersInjector,
								   d.a.a_2<Context> contextProvider,
								   d.a.a_2<PresenterHost> apiProvider,
								   d.a.a_2<EventBusApi> eventBusProvider,
								   d.a.a_2<Analytics> analyticsProvider,
								   d.a.a_2<ResourceProvider> resourcesProvider,
								   d.a.a_2<Logger> loggerProvider,
								   d.a.a_2<FeatureProvider> accountManagerProvider,
								   d.a.a_2<FacebookApi> facebookLoginManagerProvider)
	{
		// These asserts run only when assertions are enabled. Otherwise a null provider is stored,
		// and the matching get() throws NullPointerException.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
		assert loggerProvider != null;
		this.loggerProvider = loggerProvider;
		assert accountManagerProvider != null;
		this.accountManagerProvider = accountManagerProvider;
		assert facebookLoginManagerProvider != null;
		this.facebookLoginManagerProvider = facebookLoginManagerProvider;
	}

	@Override
	public SignInPresenter get()
	{
		// Every call builds a new SignInPresenter from the current values of the providers, passed
		// in the constructor's parameter order. The result of b.a.b_2.a is returned.
		return b.a.b_2.a (
				membersInjector,
				new SignInPresenter(
						contextProvider.get(),
						apiProvider.get(),
						eventBusProvider.get(),
						analyticsProvider.get(),
						resourcesProvider.get(),
						loggerProvider.get(),
						accountManagerProvider.get(),
						facebookLoginManagerProvider.get()
				)
		);
	}

	/**
	 * This static entry point takes the same arguments as the constructor, in the same order, and
	 * returns a new factory.
	 */
	public static b.a.a_2<SignInPresenter> create (b.a_2<SignInPresenter> membersInjector,
							d.a.a_2<Context> contextProvider,
							d.a.a_2<PresenterHost> apiProvider,
							d.a.a_2<EventBusApi> eventBusProvider,
							d.a.a_2<Analytics> analyticsProvider,
							d.a.a_2<ResourceProvider> resourcesProvider,
							d.a.a_2<Logger> loggerProvider,
							d.a.a_2<FeatureProvider> accountManagerProvider,
							d.a.a_2<FacebookApi> facebookLoginManagerProvider)
	{
		return new SignInPresenterFactory (
				membersInjector,
				contextProvider,
				apiProvider,
				eventBusProvider,
				analyticsProvider,
				resourcesProvider,
				loggerProvider,
				accountManagerProvider,
				facebookLoginManagerProvider);
	}
}
