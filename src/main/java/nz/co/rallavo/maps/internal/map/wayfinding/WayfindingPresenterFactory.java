/*
 * Builds a new WayfindingPresenter on every get or createPresenter call. It passes the presenter a
 * StringsProvider from the provider, then runs the members injector on it.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

import nz.co.rallavo.shared.strings.contracts.StringsProvider;

public final class WayfindingPresenterFactory implements Factory {
  private final MembersInjector<WayfindingPresenter> injector;

  private final Provider<StringsProvider> stringsProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public WayfindingPresenterFactory(
      MembersInjector<WayfindingPresenter> injector, Provider<StringsProvider> stringsProvider) {
    // These asserts check for null only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  public WayfindingPresenter createPresenter() {
    WayfindingPresenter instance = new WayfindingPresenter(stringsProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory under the generic Factory type.
   */
  public static Factory<WayfindingPresenter> create(
      MembersInjector<WayfindingPresenter> injector, Provider<StringsProvider> stringsProvider) {
    return new WayfindingPresenterFactory(injector, stringsProvider);
  }
}
