/*
 * Injects the fragment's presenter field from a provider, asking the provider again on each
 * injection.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationPresenter;

public final class TriceLocalNotificationFragment_MembersInjector implements MembersInjector<TriceLocalNotificationFragment> {
  private final Provider<TriceLocalNotificationPresenter> presenterProvider;

  public TriceLocalNotificationFragment_MembersInjector(Provider<TriceLocalNotificationPresenter> presenterProvider) { 
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TriceLocalNotificationFragment> create(Provider<TriceLocalNotificationPresenter> presenterProvider) {
    return new TriceLocalNotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TriceLocalNotificationFragment instance) {
    // A null fragment is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any presenter already in the field is overwritten.
    instance.presenter = presenterProvider.get();
  }
}
