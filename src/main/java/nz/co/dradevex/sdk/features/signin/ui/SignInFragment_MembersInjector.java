/*
 * Fills SignInFragment's package-private presenter field from a provider. Each inject call fetches
 * a value from the provider anew.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import nz.co.dradevex.sdk.features.signin.SignInPresenter;

public final class SignInFragment_MembersInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<SignInPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) { inject((SignInFragment) instance); }

    public SignInFragment_MembersInjector(javax.inject.Provider<SignInPresenter> presenterProvider) {
        // This is a Java assert, so the null check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<SignInFragment> create(javax.inject.Provider<SignInPresenter> presenterProvider) {
        return new SignInFragment_MembersInjector(presenterProvider);
    }

    public void inject(SignInFragment instance) {
        // A null fragment fails fast with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference"
            );
        }
        instance.presenter = presenterProvider.get();
    }
}
