/*
 * Dagger factory for MapPresenter: each get builds a new presenter with a StringsProvider from its
 * provider, then runs member injection on it.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

import nz.co.rallavo.shared.strings.contracts.StringsProvider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
    private final MembersInjector<MapPresenter> membersInjector;
    private final Provider<StringsProvider> stringsProviderProvider;

    public MapPresenterFactory(MembersInjector<MapPresenter> membersInjector, Provider<StringsProvider> stringsProviderProvider) {
        // These checks are plain asserts, so they run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert stringsProviderProvider != null;
        this.stringsProviderProvider = stringsProviderProvider;
    }

    @Override
    public MapPresenter get() {
        return newInstance();
    }

    public MapPresenter newInstance() {
        MapPresenter instance = new MapPresenter(stringsProviderProvider.get());
        // Members are injected only after construction, so the constructor can't rely on injected
        // fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector, Provider<StringsProvider> stringsProviderProvider) {
        return new MapPresenterFactory(membersInjector, stringsProviderProvider);
    }
}
