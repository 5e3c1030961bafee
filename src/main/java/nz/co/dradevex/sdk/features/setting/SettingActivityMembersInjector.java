/*
 * Fills SettingActivity's presenter field with a value taken from the provider. SettingActivity's
 * own comment names this class as what sets presenter, which onCreate then uses in attachView and
 * canChangePassword.
 */
package nz.co.dradevex.sdk.features.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> provider;

  public SettingActivityMembersInjector(Provider<SettingPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> provider) {
    return new SettingActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SettingActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    activity.presenter = provider.get();
  }

}
