/*
 * Fills SdkApplication's package-visible tracker field with a value taken from the provider on
 * each injection.
 */
package nz.co.dradevex.sdk.framework.lifecycle;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.lifecycle.tracker.ActivityLifecycleTracker;

/**
 * Sets the application's activity lifecycle tracker from the provider.
 */
public final class SdkApplicationMembersInjector implements MembersInjector<SdkApplication> {
  private final Provider<ActivityLifecycleTracker> trackerProvider;

  public SdkApplicationMembersInjector(Provider<ActivityLifecycleTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SdkApplication instance) {
    // A null target fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider afresh, so injecting the same application twice
    // may replace its tracker.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SdkApplication> create(Provider<ActivityLifecycleTracker> trackerProvider) {
    return new SdkApplicationMembersInjector(trackerProvider);
  }
}
