/*
 * Fills the injected fields of a WayfindingSelectionActivity, taking a fresh presenter and
 * typeface store from the providers on each injectActivity call.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

import nz.co.rallavo.maps.internal.mapscreen.TypefaceStore;

/**
 * Fills the presenter and typefaceStore fields of WayfindingSelectionActivity, after the
 * AppCompatActivity members.
 */
public final class WayfindingSelectionActivityInjector implements MembersInjector {
  private final MembersInjector<AppCompatActivity> baseInjector;

  private final Provider<WayfindingPresenter> presenterProvider;

  private final Provider<TypefaceStore> typefaceStoreProvider;

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector signature takes Object; any other type throws ClassCastException
    // here.
    injectActivity((WayfindingSelectionActivity) instance);
  }

  public WayfindingSelectionActivityInjector(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<WayfindingPresenter> presenterProvider,
      Provider<TypefaceStore> typefaceStoreProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, when injectActivity calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert typefaceStoreProvider != null;
    this.typefaceStoreProvider = typefaceStoreProvider;
  }

  public void injectActivity(WayfindingSelectionActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(activity);
    activity.presenter = presenterProvider.get();
    activity.typefaceStore = typefaceStoreProvider.get();
  }

  /**
   * Returns the same injector under the MembersInjector<WayfindingSelectionActivity> type through
   * an unchecked conversion from the raw class.
   */
  public static MembersInjector<WayfindingSelectionActivity> create(
      MembersInjector<AppCompatActivity> baseInjector,
      Provider<WayfindingPresenter> presenterProvider,
      Provider<TypefaceStore> typefaceStoreProvider) {
    return new WayfindingSelectionActivityInjector(
        baseInjector, presenterProvider, typefaceStoreProvider);
  }
}
