/*
 * Dagger factory for TimeCalculator. Each get() takes a ResourceProvider from its provider, passes
 * it to TimeCalculatorModule.newTimeCalculator and rejects a null result, so every call yields a
 * new calculator.
 */
package nz.co.dradevex.sdk.framework.util.factory;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

/**
 * Produce TimeCalculator objects
 */
public final class TimeCalculatorModule_ProvideFactory
        implements dagger.internal.Factory<TimeCalculator> {
  private final TimeCalculatorModule module;
  private final javax.inject.Provider<ResourceProvider> resourceProvider;

  public TimeCalculatorModule_ProvideFactory(
      TimeCalculatorModule module, javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Java asserts run only when assertions are enabled; otherwise null arguments are accepted
    // here without a check.
    assert module != null;
    this.module = module;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TimeCalculator get() {
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.newTimeCalculator(resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the same factory as the constructor.
   */
  public static dagger.internal.Factory<TimeCalculator> create(
      TimeCalculatorModule module, javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new TimeCalculatorModule_ProvideFactory(module, resourceProvider);
  }
}
