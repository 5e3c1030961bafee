package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

import android.content.Context;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Creates {@link TourListPresenter} instances and injects their members.
 */
public final class TourListPresenterFactory implements b.a.a_2<TourListPresenter> {
    private final b.a_2<TourListPresenter> membersInjector;
    private final d.a.a_2<Context> contextProvider;
    private final d.a.a_2<ResourceProvider> serviceProvider;
    private final d.a.a_2<EntityRequester> dataSourceProvider;

    /**
     * Each call builds a new presenter; nothing is cached between calls.
     */
    @Override public TourListPresenter get() {
        return createPresenter();
    }

    public TourListPresenterFactory(b.a_2<TourListPresenter> membersInjector,
                                    d.a.a_2<Context> contextProvider,
                                    d.a.a_2<ResourceProvider> serviceProvider,
                                    d.a.a_2<EntityRequester> dataSourceProvider) {
        // These null checks only run when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * The providers are read on every call, so each presenter gets whatever they supply at that
     * moment.
     */
    public TourListPresenter createPresenter() {
        return b.a.b_2.a(
            membersInjector,
            new TourListPresenter(
                contextProvider.get(),
                serviceProvider.get(),
                dataSourceProvider.get()
            )
        );
    }

    /**
     * Static entry point that returns the factory typed as its provider interface.
     */
    public static b.a.a_2<TourListPresenter> create(b.a_2<TourListPresenter> membersInjector,
                                                d.a.a_2<Context> contextProvider,
                                                d.a.a_2<ResourceProvider> serviceProvider,
                                                d.a.a_2<EntityRequester> dataSourceProvider) {
        return new TourListPresenterFactory(membersInjector, contextProvider, serviceProvider,
            dataSourceProvider);
    }
}
