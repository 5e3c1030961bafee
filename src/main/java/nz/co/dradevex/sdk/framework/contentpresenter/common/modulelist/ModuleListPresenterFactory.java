/*
 * Dagger factory that builds a ModuleListPresenter from a resource provider and an event bus
 * provider, then runs members injection on it. create and the constructor take the same three
 * arguments in the same order.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class ModuleListPresenterFactory implements dagger.internal.Factory<ModuleListPresenter> {
  private final dagger.MembersInjector<ModuleListPresenter> membersInjector;
  private final javax.inject.Provider<ResourceProvider> resources;
  private final javax.inject.Provider<EventBusApi> eventBus;

  public ModuleListPresenterFactory(dagger.MembersInjector<ModuleListPresenter> membersInjector,
      javax.inject.Provider<ResourceProvider> resources,
      javax.inject.Provider<EventBusApi> eventBus) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resources != null;
    this.resources = resources;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public ModuleListPresenter get() {
    // Each call resolves both providers and builds a new presenter; nothing is cached.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ModuleListPresenter(resources.get(), eventBus.get()));
  }

  public static dagger.internal.Factory<ModuleListPresenter> create(dagger.MembersInjector<ModuleListPresenter> membersInjector,
      javax.inject.Provider<ResourceProvider> resources,
      javax.inject.Provider<EventBusApi> eventBus) {
    return new ModuleListPresenterFactory(membersInjector, resources, eventBus);
  }
}
