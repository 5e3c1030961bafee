/*
 * Builds TileHomepagePresenter instances for Dagger. Each get call pulls a fresh value from each
 * of the four providers, constructs a new presenter and passes it through the members injector.
 * The static create method only wraps the constructor.
 */
package nz.co.dradevex.sdk.features.tilehomepage.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class TileHomepagePresenterFactory implements Factory<TileHomepagePresenter> {

  private final MembersInjector<TileHomepagePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EntityRequester> loaderProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<Logger> loggerProvider;

  public TileHomepagePresenterFactory(MembersInjector<TileHomepagePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EntityRequester> loaderProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<Logger> loggerProvider) {
    // These asserts only run when assertions are enabled on the runtime. With them off, a null
    // provider is stored here and first fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TileHomepagePresenter get() {
    // Every call makes a new presenter, so nothing is shared between callers. Members are injected
    // after construction, and the same injected instance is returned.
    return MembersInjectors.injectMembers(membersInjector, new TileHomepagePresenter(contextProvider.get(), loaderProvider.get(), resourcesProvider.get(), loggerProvider.get()));
  }

  public static Factory<TileHomepagePresenter> create(MembersInjector<TileHomepagePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EntityRequester> loaderProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<Logger> loggerProvider) {
    return new TileHomepagePresenterFactory(membersInjector, contextProvider, loaderProvider, resourcesProvider, loggerProvider);
  }
}
