package nz.co.dradevex.sdk.features.favourites.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a FavouritesPresenter from four providers and then runs the members injector on it. Each
 * call to get or createPresenter creates a new presenter and pulls a fresh value from every
 * provider.
 */
public final class FavouritesPresenterFactory implements Factory<FavouritesPresenter> {
    private final MembersInjector<FavouritesPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<FavouriteRepository> favouriteRepositoryProvider;
    private final Provider<EventBusApi> eventBusProvider;

    public FavouritesPresenterFactory(MembersInjector<FavouritesPresenter> membersInjector,
                                      Provider<Context> contextProvider,
                                      Provider<ResourceProvider> resourceProvider,
                                      Provider<FavouriteRepository> favouriteRepositoryProvider,
                                      Provider<EventBusApi> eventBusProvider) {
        // These null checks only run when Java assertions are enabled, and otherwise a null
        // provider is stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert favouriteRepositoryProvider != null;
        this.favouriteRepositoryProvider = favouriteRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FavouritesPresenter get() {
        return createPresenter();
    }

    public FavouritesPresenter createPresenter() {
        // The provider values are passed in the order of the presenter constructor (context,
        // resource provider, repository, event bus), and member injection runs after construction.
        return MembersInjectors.injectMembers(membersInjector, new FavouritesPresenter(
                contextProvider.get(),
                resourceProvider.get(),
                favouriteRepositoryProvider.get(),
                eventBusProvider.get()));
    }

    /**
     * Static entry point that only forwards its arguments to the constructor.
     */
    public static Factory<FavouritesPresenter> create(
            MembersInjector<FavouritesPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<FavouriteRepository> favouriteRepositoryProvider,
            Provider<EventBusApi> eventBusProvider) {
        return new FavouritesPresenterFactory(membersInjector, contextProvider, resourceProvider,
                favouriteRepositoryProvider, eventBusProvider);
    }
}
