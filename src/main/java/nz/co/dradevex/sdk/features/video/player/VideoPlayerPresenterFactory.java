/*
 * Builds VideoPlayerPresenter instances for dependency injection. Each get or createPresenter call
 * pulls a ResourceProvider, Analytics and Logger from their providers, constructs a new presenter
 * and runs the members injector on it before returning it. The static create method only wraps the
 * constructor.
 */
package nz.co.dradevex.sdk.features.video.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class VideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  private final MembersInjector<VideoPlayerPresenter> membersInjector;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Logger> loggerProvider;

  public VideoPlayerPresenterFactory(
      MembersInjector<VideoPlayerPresenter> membersInjector,
      Provider<ResourceProvider> resourcesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    return createPresenter();
  }

  /**
   * A new presenter is built per call, so callers that need the same one must keep the reference.
   */
  public VideoPlayerPresenter createPresenter() {
      return MembersInjectors.injectMembers(
              membersInjector,
              new VideoPlayerPresenter(
                      resourcesProvider.get(),
                      analyticsProvider.get(),
                      loggerProvider.get()));
  }

  public static Factory<VideoPlayerPresenter> create(
          MembersInjector<VideoPlayerPresenter> membersInjector,
          Provider<ResourceProvider> resourcesProvider,
          Provider<Analytics> analyticsProvider,
          Provider<Logger> loggerProvider) {
    return new VideoPlayerPresenterFactory(membersInjector, resourcesProvider, analyticsProvider, loggerProvider);
  }
}
