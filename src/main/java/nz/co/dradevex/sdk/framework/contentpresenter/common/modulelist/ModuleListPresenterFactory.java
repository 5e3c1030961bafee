package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a new ModuleListPresenter on every get, reading both dependencies again each time.
 */
public final class ModuleListPresenterFactory implements b.a.a_2<ModuleListPresenter> {
  private final b.a_2<ModuleListPresenter> membersInjector;
  private final d.a.a_2<ResourceProvider> resources;
  private final d.a.a_2<EventBusApi> eventBus;

  public ModuleListPresenterFactory(b.a_2<ModuleListPresenter> membersInjector,
      d.a.a_2<ResourceProvider> resources,
      d.a.a_2<EventBusApi> eventBus) {
    // These asserts are checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resources != null;
    this.resources = resources;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public ModuleListPresenter get() {
    return b.a.b_2.a(
        membersInjector, new ModuleListPresenter(resources.get(), eventBus.get()));
  }

  public static b.a.a_2<ModuleListPresenter> create(b.a_2<ModuleListPresenter> membersInjector,
      d.a.a_2<ResourceProvider> resources,
      d.a.a_2<EventBusApi> eventBus) {
    return new ModuleListPresenterFactory(membersInjector, resources, eventBus);
  }
}
