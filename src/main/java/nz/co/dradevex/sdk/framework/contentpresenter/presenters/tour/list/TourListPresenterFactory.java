/*
 * A Dagger-style factory that builds a new TourListPresenter on each get() call. It pulls the
 * context, resources and entity requester from their providers, constructs the presenter, then
 * runs the members injector on it. The static create method only wraps the constructor.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

import android.content.Context;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Creates {@link TourListPresenter} instances and injects their members.
 */
public final class TourListPresenterFactory implements dagger.internal.Factory<TourListPresenter> {
    private final dagger.MembersInjector<TourListPresenter> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ResourceProvider> resourcesProvider;
    private final javax.inject.Provider<EntityRequester> dataSourceProvider;

    @Override public TourListPresenter get() {
        return createPresenter();
    }

    public TourListPresenterFactory(dagger.MembersInjector<TourListPresenter> membersInjector,
                                    javax.inject.Provider<Context> contextProvider,
                                    javax.inject.Provider<ResourceProvider> resourcesProvider,
                                    javax.inject.Provider<EntityRequester> dataSourceProvider) {
        // These asserts check for null providers only when assertions are enabled at runtime;
        // otherwise a null is stored and fails later, when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * The providers are read on every call, so each presenter receives whatever instances they
     * supply at that moment.
     */
    public TourListPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector,
            new TourListPresenter(
                contextProvider.get(),
                resourcesProvider.get(),
                dataSourceProvider.get()
            )
        );
    }

    public static dagger.internal.Factory<TourListPresenter> create(dagger.MembersInjector<TourListPresenter> membersInjector,
                                                javax.inject.Provider<Context> contextProvider,
                                                javax.inject.Provider<ResourceProvider> resourcesProvider,
                                                javax.inject.Provider<EntityRequester> dataSourceProvider) {
        return new TourListPresenterFactory(membersInjector, contextProvider, resourcesProvider,
            dataSourceProvider);
    }
}
