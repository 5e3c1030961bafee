/*
 * Builds PanoramaPresenter instances for dependency injection. Each call to get or createPresenter
 * pulls a context, resource provider, feature provider and custom group source from its providers,
 * constructs a new presenter and lets the members injector finish it. Nothing is cached, so every
 * call returns a separate presenter.
 */
package nz.co.dradevex.sdk.features.panorama.presenter;

import android.content.Context;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result.
 */
public final class PanoramaPresenterFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
      return createPresenter();
    }
    private final dagger.MembersInjector<PanoramaPresenter> membersInjector;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ResourceProvider> toolsProvider;

    private final javax.inject.Provider<FeatureProvider> featuresProvider;

    private final javax.inject.Provider<CustomGroupSource> dataProvider;

    public PanoramaPresenterFactory(
            dagger.MembersInjector<PanoramaPresenter> membersInjector,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ResourceProvider> toolsProvider,
            javax.inject.Provider<FeatureProvider> featuresProvider,
            javax.inject.Provider<CustomGroupSource> dataProvider) {
      // These null checks only run when Java assertions are enabled at runtime.
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert toolsProvider != null;
      this.toolsProvider = toolsProvider;
      assert featuresProvider != null;
      this.featuresProvider = featuresProvider;
      assert dataProvider != null;
      this.dataProvider = dataProvider;
    }

    /**
     * Reads each provider once per call. The new presenter and membersInjector are passed to
     * dagger.internal.MembersInjectors.injectMembers, and its result is returned.
     */
    public PanoramaPresenter createPresenter() {
      // Argument order must match PanoramaPresenter's parameters: toolsProvider supplies the
      // ResourceProvider and dataProvider the CustomGroupSource.
      return dagger.internal.MembersInjectors.injectMembers(
          membersInjector,
          new PanoramaPresenter(
              contextProvider.get(), toolsProvider.get(), featuresProvider.get(), dataProvider.get()));
    }

    /**
     * Returns the factory typed as Factory<PanoramaPresenter>, unlike the raw type the class
     * itself implements.
     */
    public static dagger.internal.Factory<PanoramaPresenter> create(
        dagger.MembersInjector<PanoramaPresenter> membersInjector,
        javax.inject.Provider<Context> contextProvider,
        javax.inject.Provider<ResourceProvider> toolsProvider,
        javax.inject.Provider<FeatureProvider> featuresProvider,
        javax.inject.Provider<CustomGroupSource> dataProvider) {
      return new PanoramaPresenterFactory(
          membersInjector, contextProvider, toolsProvider, featuresProvider, dataProvider);
    }
}
