/*
 * Builds a SignInPresenter for dagger's dependency graph. create stores one MembersInjector and
 * eight javax.inject.Provider objects. Each get() asks every provider for a value, constructs a
 * new presenter, runs member injection on it and returns it. Nothing is cached here, so two get()
 * calls give two separate presenters.
 */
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
 * membersInjector, to dagger.internal.MembersInjectors.injectMembers.
 */
public final class SignInPresenterFactory implements dagger.internal.Factory<SignInPresenter>
{
	/**
	 * Applied to each presenter after its constructor has run, so any members it injects are set
	 * after the constructor's fields.
	 */
	private final dagger.MembersInjector<SignInPresenter> membersInjector;

	/**
	 * Each provider is asked once per get() call, and whether it returns a fresh object or a
	 * shared one is up to that provider.
	 */
	private final javax.inject.Provider<Context> contextProvider;

	/**
	 * Supplies the presenter's api field, which the presenter uses for sign-in, password reset,
	 * Facebook sign-in and release.
	 */
	private final javax.inject.Provider<PresenterHost> apiProvider;

	private final javax.inject.Provider<EventBusApi> eventBusProvider;

	private final javax.inject.Provider<Analytics> analyticsProvider;

	private final javax.inject.Provider<ResourceProvider> resourcesProvider;

	private final javax.inject.Provider<Logger> loggerProvider;

	private final javax.inject.Provider<FeatureProvider> featuresProvider;

	private final javax.inject.Provider<FacebookApi> facebookLoginManagerProvider;

	/**
	 * The provider parameters follow the order of SignInPresenter's constructor, and get() passes
	 * their values in that same order.
	 */
	public SignInPresenterFactory (dagger.MembersInjector<SignInPresenter> membersInjector,
								   javax.inject.Provider<Context> contextProvider,
								   javax.inject.Provider<PresenterHost> apiProvider,
								   javax.inject.Provider<EventBusApi> eventBusProvider,
								   javax.inject.Provider<Analytics> analyticsProvider,
								   javax.inject.Provider<ResourceProvider> resourcesProvider,
								   javax.inject.Provider<Logger> loggerProvider,
								   javax.inject.Provider<FeatureProvider> featuresProvider,
								   javax.inject.Provider<FacebookApi> facebookLoginManagerProvider)
	{
		// These checks run only when Java assertions are enabled. Otherwise a null argument is
		// stored, and calling get() on it throws a NullPointerException later in get().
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
		assert featuresProvider != null;
		this.featuresProvider = featuresProvider;
		assert facebookLoginManagerProvider != null;
		this.facebookLoginManagerProvider = facebookLoginManagerProvider;
	}

	@Override
	public SignInPresenter get()
	{
		// Every call builds a new SignInPresenter from the current values of the providers, passed
		// in the constructor's parameter order. The result of dagger.internal.MembersInjectors.injectMembers is returned.
		return dagger.internal.MembersInjectors.injectMembers (
				membersInjector,
				new SignInPresenter(
						contextProvider.get(),
						apiProvider.get(),
						eventBusProvider.get(),
						analyticsProvider.get(),
						resourcesProvider.get(),
						loggerProvider.get(),
						featuresProvider.get(),
						facebookLoginManagerProvider.get()
				)
		);
	}

	/**
	 * Static entry point that forwards its arguments to the constructor. The result is typed as
	 * dagger.internal.Factory, so callers do not depend on this concrete class.
	 */
	public static dagger.internal.Factory<SignInPresenter> create (dagger.MembersInjector<SignInPresenter> membersInjector,
							javax.inject.Provider<Context> contextProvider,
							javax.inject.Provider<PresenterHost> apiProvider,
							javax.inject.Provider<EventBusApi> eventBusProvider,
							javax.inject.Provider<Analytics> analyticsProvider,
							javax.inject.Provider<ResourceProvider> resourcesProvider,
							javax.inject.Provider<Logger> loggerProvider,
							javax.inject.Provider<FeatureProvider> featuresProvider,
							javax.inject.Provider<FacebookApi> facebookLoginManagerProvider)
	{
		return new SignInPresenterFactory (
				membersInjector,
				contextProvider,
				apiProvider,
				eventBusProvider,
				analyticsProvider,
				resourcesProvider,
				loggerProvider,
				featuresProvider,
				facebookLoginManagerProvider);
	}
}
