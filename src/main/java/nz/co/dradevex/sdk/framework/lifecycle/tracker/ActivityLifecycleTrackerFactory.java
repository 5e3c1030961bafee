/*
 * Dagger factory for ActivityLifecycleTracker. It holds one provider per constructor parameter
 * plus a members injector. Each get() pulls a value from all seven providers, constructs a
 * tracker, and runs the injector over it before returning that same instance. Nothing is cached,
 * so every get() yields a tracker whose created and started counts start at zero. Whether the app
 * shares a single tracker depends on how the component scopes this factory.
 */
package nz.co.dradevex.sdk.framework.lifecycle.tracker;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a new ActivityLifecycleTracker on each get().
 */
public final class ActivityLifecycleTrackerFactory implements Factory<ActivityLifecycleTracker> {
  private final MembersInjector<ActivityLifecycleTracker> membersInjector;
  private final Provider<Logger> loggerProvider;
  private final Provider<EventBusApi> eventBusProvider;
  private final Provider<FeatureProvider> featureProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FacebookApi> facebookProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Arguments are stored as given. get() passes them to the tracker constructor in the same order
   * as its parameters, and each provider's type matches exactly one parameter.
   */
  public ActivityLifecycleTrackerFactory(MembersInjector<ActivityLifecycleTracker> membersInjector,
      Provider<Logger> loggerProvider, Provider<EventBusApi> eventBusProvider, Provider<FeatureProvider> featureProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FacebookApi> facebookProvider,
      Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.membersInjector = membersInjector;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureProvider = featureProvider;
    this.resourceProvider = resourceProvider;
    this.facebookProvider = facebookProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    // All seven providers are called on every get(), including the five whose values the tracker
    // does not keep.
    return MembersInjectors.injectMembers(membersInjector, new ActivityLifecycleTracker(loggerProvider.get(),
        eventBusProvider.get(), featureProvider.get(), resourceProvider.get(), facebookProvider.get(),
        contextProvider.get(), deviceInfoProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor. It only wraps them, so no
   * provider is called until get().
   */
  public static Factory<ActivityLifecycleTracker> create(MembersInjector<ActivityLifecycleTracker> membersInjector,
      Provider<Logger> loggerProvider, Provider<EventBusApi> eventBusProvider, Provider<FeatureProvider> featureProvider,
      Provider<ResourceProvider> resourceProvider, Provider<FacebookApi> facebookProvider,
      Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ActivityLifecycleTrackerFactory(membersInjector, loggerProvider, eventBusProvider, featureProvider,
        resourceProvider, facebookProvider, contextProvider, deviceInfoProvider);
  }
}
