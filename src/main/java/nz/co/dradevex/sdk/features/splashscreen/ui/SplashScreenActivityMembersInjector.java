/*
 * Dagger members injector that fills SplashScreenActivity.presenter from a
 * Provider<SplashPresenter>. A null activity throws NullPointerException. Each injection calls
 * get() on the provider once, and the provider decides whether that instance is new or shared.
 */
package nz.co.dradevex.sdk.features.splashscreen.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import nz.co.dradevex.sdk.features.splashscreen.flow.SplashPresenter;

public final class SplashScreenActivityMembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashScreenActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<SplashPresenter> presenterProvider) {
      return new SplashScreenActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
