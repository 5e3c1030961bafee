/*
 * Dagger factory that builds ModuleListPresenter instances. The constructor stores a members
 * injector and five providers; get takes a fresh value from each provider, constructs a new
 * presenter in the constructor's parameter order and runs the members injector on it before
 * returning it. create is the static entry point and only calls the constructor.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class ModuleListPresenter_Factory implements Factory<ModuleListPresenter> {
    /**
     * Applied to each new presenter through MembersInjectors.injectMembers in get.
     */
    private final MembersInjector<ModuleListPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private final Provider<EntityRequester> moduleRepositoryProvider;

    private final Provider<FeatureProvider> featureCheckerProvider;

    private final Provider<ColorProvider> colorsProvider;

    public ModuleListPresenter_Factory(
            MembersInjector<ModuleListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> resourcesProvider,
            Provider<EntityRequester> moduleRepositoryProvider,
            Provider<FeatureProvider> featureCheckerProvider,
            Provider<ColorProvider> colorsProvider) {
        // These asserts reject null only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails with a NullPointerException when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert moduleRepositoryProvider != null;
        this.moduleRepositoryProvider = moduleRepositoryProvider;
        assert featureCheckerProvider != null;
        this.featureCheckerProvider = featureCheckerProvider;
        assert colorsProvider != null;
        this.colorsProvider = colorsProvider;
    }

    @Override
    public ModuleListPresenter get() {
        // Each call builds a new presenter. The provider order here must match the
        // ModuleListPresenter constructor: context, resources, repository, feature provider,
        // colors.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ModuleListPresenter(
                        contextProvider.get(),
                        resourcesProvider.get(),
                        moduleRepositoryProvider.get(),
                        featureCheckerProvider.get(),
                        colorsProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor; each provider has a distinct
     * type, so a swap would not compile.
     */
    public static Factory<ModuleListPresenter> create(
            MembersInjector<ModuleListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> resourcesProvider,
            Provider<EntityRequester> moduleRepositoryProvider,
            Provider<FeatureProvider> featureCheckerProvider,
            Provider<ColorProvider> colorsProvider) {
        return new ModuleListPresenter_Factory(
                membersInjector,
                contextProvider,
                resourcesProvider,
                moduleRepositoryProvider,
                featureCheckerProvider,
                colorsProvider);
    }
}
