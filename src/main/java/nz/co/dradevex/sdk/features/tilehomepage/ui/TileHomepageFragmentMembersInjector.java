package nz.co.dradevex.sdk.features.tilehomepage.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepagePresenter;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Sets the fragment's package-private fields, which is why this class is in the fragment's
 * package.
 */
public final class TileHomepageFragmentMembersInjector implements MembersInjector<TileHomepageFragment> {

  private final Provider<TileHomepagePresenter> presenterProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<TypefaceProvider> typefaceProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  public TileHomepageFragmentMembersInjector(Provider<TileHomepagePresenter> presenterProvider,
      Provider<Logger> loggerProvider,
      Provider<TypefaceProvider> typefaceProvider,
      Provider<ResourceProvider> resourcesProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored and fails
    // at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TileHomepageFragment> create(Provider<TileHomepagePresenter> presenterProvider,
      Provider<Logger> loggerProvider,
      Provider<TypefaceProvider> typefaceProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new TileHomepageFragmentMembersInjector(presenterProvider, loggerProvider, typefaceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(TileHomepageFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again.
    instance.presenter = presenterProvider.get();
    instance.logger = loggerProvider.get();
    instance.fonts = typefaceProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
