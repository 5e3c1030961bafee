package nz.co.dradevex.sdk.features.changepassword;

public final class ChangePasswordActivityMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<ChangePasswordPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((ChangePasswordActivity) instance);
  }

  public ChangePasswordActivityMembersInjector(javax.inject.Provider<ChangePasswordPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ChangePasswordActivity> create(javax.inject.Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivityMembersInjector(presenterProvider);
  }

  /**
   * A new value is taken from the provider on each call. A null activity is rejected with a
   * NullPointerException. A non-activity object passed to injectMembers fails earlier, in its
   * cast.
   */
  public void injectFields(ChangePasswordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }

}
