/*
 * Injects a NavMenuFragment by setting its presenter field to whatever the Provider returns when
 * injectMembers is called.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter2;

public final class NavMenuFragment_MembersInjector implements MembersInjector<NavMenuFragment> {
  private final Provider<NavMenuPresenter2> presenterProvider;

  public NavMenuFragment_MembersInjector(Provider<NavMenuPresenter2> presenterProvider) {  
    // This check only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavMenuFragment> create(Provider<NavMenuPresenter2> presenterProvider) {  
      return new NavMenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavMenuFragment instance) {  
    // A null target fails at once with a clear message, rather than later on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
