/*
 * Fills a ModuleListFragment's sessionListPresenter field for dagger. The constructor or create
 * stores a presenter provider. injectMembers casts its argument and hands it to injectPresenter,
 * which pulls a new presenter from the provider on every call.
 */
package nz.co.dradevex.sdk.features.modulelist;

import nz.co.dradevex.sdk.features.tickets.sessions.SessionListPresenter;

public final class ModuleListFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<SessionListPresenter> presenterProvider;

  @Override
public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a ModuleListFragment.
    injectPresenter((ModuleListFragment) instance);
  }
  
  public ModuleListFragmentMembersInjector(javax.inject.Provider<SessionListPresenter> presenterProvider) {  
    // The assert runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ModuleListFragment> create(javax.inject.Provider<SessionListPresenter> presenterProvider) {  
    return new ModuleListFragmentMembersInjector(presenterProvider);
  }

  /**
   * Throws on a null fragment. Otherwise it takes a presenter from the provider on each call and
   * overwrites sessionListPresenter.
   */
  public void injectPresenter(ModuleListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionListPresenter = presenterProvider.get();
  }
}
