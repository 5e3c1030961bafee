package nz.co.dradevex.sdk.features.register.view;

import nz.co.dradevex.sdk.features.register.RegisterPresenter;

/**
 * Sets a RegisterFragment's presenter field from the provider.
 */
public final class RegisterFragmentMembersInjector implements b.a_2 {
  private final d.a.a_2<RegisterPresenter> provider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((RegisterFragment) instance);
  }

  public RegisterFragmentMembersInjector(d.a.a_2<RegisterPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<RegisterFragment> create(d.a.a_2<RegisterPresenter> provider) {
    return new RegisterFragmentMembersInjector(provider);
  }

  public void injectFields(RegisterFragment instance) {  
    // A null instance is rejected with NullPointerException instead of being injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // provider.get() is called again on every injection.
    instance.presenter = provider.get();
  }

}
