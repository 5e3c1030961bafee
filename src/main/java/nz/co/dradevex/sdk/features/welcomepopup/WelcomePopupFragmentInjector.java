/*
 * Dagger members injector for WelcomePopupFragment: injectMembers sets the fragment's presenter
 * field, asking the provider on each call, and rejects a null fragment with a
 * NullPointerException.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.dradevex.sdk.features.welcome.WelcomePresenter;

public final class WelcomePopupFragmentInjector implements MembersInjector<WelcomePopupFragment> {
    private final Provider<WelcomePresenter> presenterProvider;

    public WelcomePopupFragmentInjector(Provider<WelcomePresenter> presenterProvider) {
        // This is an assert, so the null check runs only when assertions are enabled.
        assert presenterProvider !=null;
        this.presenterProvider = presenterProvider;
    }
    public static MembersInjector<WelcomePopupFragment> create(Provider<WelcomePresenter> presenterProvider) {
        return new WelcomePopupFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelcomePopupFragment instance) {
        if (instance !=null){
            instance.presenter = this.presenterProvider.get();
            return;
        } else{
            throw new NullPointerException ("Cannot inject members into a null reference");
        }

    }
}
