/*
 * Dagger factory that yields an EventBusApi by asking the module for one and handing it the
 * executor its provider currently supplies.
 */
package nz.co.dradevex.sdk.framework.eventbus.di;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventBusProvider2 implements dagger.internal.Factory<EventBusApi> {
  private final EventBusModule module;

  private final javax.inject.Provider<Executor> executorProvider;

  public EventBusProvider2(EventBusModule module, javax.inject.Provider<Executor> executorProvider) {
    // Assert statements only check when Java assertions are enabled, so otherwise a null argument
    // is stored and fails later in get.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public EventBusApi get() {
    // Each call builds a new EventPublisher with its own bus; if the module returns null,
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.provideBus(executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventBusApi> create(EventBusModule module, javax.inject.Provider<Executor> executorProvider) {
    return new EventBusProvider2(module, executorProvider);
  }
}
