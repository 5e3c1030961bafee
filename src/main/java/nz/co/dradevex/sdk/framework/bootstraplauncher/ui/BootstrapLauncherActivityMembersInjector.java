/*
 * Dagger members injector for `BootstrapLauncherActivity`. It holds a provider of the launcher
 * presenter and, for each activity passed in, assigns a freshly provided presenter to the
 * activity's `presenter` field. A null activity is rejected with a `NullPointerException`. Because
 * it shares the activity's package, it can write that package-private field.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.BootstrapLauncherPresenter;

public final class BootstrapLauncherActivityMembersInjector implements MembersInjector<BootstrapLauncherActivity> {
  private final Provider<BootstrapLauncherPresenter> presenterProvider;

  public BootstrapLauncherActivityMembersInjector(Provider<BootstrapLauncherPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BootstrapLauncherActivity instance) {  
    // Unlike the constructor's `assert`, this check runs whether or not JVM assertions are
    // enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BootstrapLauncherActivity> create(Provider<BootstrapLauncherPresenter> presenterProvider) {  
    return new BootstrapLauncherActivityMembersInjector(presenterProvider);
  }
}
