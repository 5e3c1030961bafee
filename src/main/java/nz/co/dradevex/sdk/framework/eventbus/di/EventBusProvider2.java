package nz.co.dradevex.sdk.framework.eventbus.di;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventBusProvider2 implements b.a.a_2<EventBusApi> {
  private final EventBusModule module;

  private final d.a.a_2<Executor> busProvider;

  public EventBusProvider2(EventBusModule module, d.a.a_2<Executor> busProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public EventBusApi get() {
    return d_2.a(
        module.provideBus(busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<EventBusApi> create(EventBusModule module, d.a.a_2<Executor> busProvider) {
    return new EventBusProvider2(module, busProvider);
  }
}
