/*
 * Sets MapActivity's presenter field to whatever the Provider's get() returns each time
 * injectMembers runs. The Object overload casts and delegates, so any other type fails with
 * ClassCastException, and a null instance fails with NullPointerException. The constructor's null
 * check runs only when assertions are enabled.
 */
package nz.co.dradevex.sdk.features.map.ui;

import nz.co.dradevex.sdk.features.map.screen.MapPresenter;

public final class MapActivityMembersInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<MapPresenter> activityProvider;

    @Override public void injectMembers(Object instance) {
        injectMembers((MapActivity) instance);
    }

    public MapActivityMembersInjector(javax.inject.Provider<MapPresenter> activityProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<MapActivity> create(javax.inject.Provider<MapPresenter> activityProvider) {
        return new MapActivityMembersInjector(activityProvider);
    }

    public void injectMembers(MapActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.activityProvider.get();
    }
}
