/*
 * Makes Dagger set RegisterFragment.presenter, taking a new value from the provider on each
 * injectFields call. A null fragment throws NullPointerException.
 */
package nz.co.dradevex.sdk.features.register.view;

import nz.co.dradevex.sdk.features.register.RegisterPresenter;

public final class RegisterFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<RegisterPresenter> provider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((RegisterFragment) instance);
  }

  /**
   * The assertion runs only when assertions are enabled.
   */
  public RegisterFragmentMembersInjector(javax.inject.Provider<RegisterPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<RegisterFragment> create(javax.inject.Provider<RegisterPresenter> provider) {
    return new RegisterFragmentMembersInjector(provider);
  }

  public void injectFields(RegisterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = provider.get();
  }

}
