package nz.co.dradevex.sdk.framework.util.factory;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

/**
 * Produce TimeCalculator objects
 */
public final class TimeCalculatorModule_ProvideFactory
        implements b.a.a_2<TimeCalculator> {
  private final TimeCalculatorModule module;
  private final d.a.a_2<ResourceProvider> resourceProvider;

  public TimeCalculatorModule_ProvideFactory(
      TimeCalculatorModule module, d.a.a_2<ResourceProvider> resourceProvider) {
    // These null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The ResourceProvider is fetched again on every call, and each call builds a new calculator.
   */
  @Override
  public TimeCalculator get() {
    return d_2.a(
        module.newTimeCalculator(resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<TimeCalculator> create(
      TimeCalculatorModule module, d.a.a_2<ResourceProvider> resourceProvider) {
    return new TimeCalculatorModule_ProvideFactory(module, resourceProvider);
  }
}
