package nz.co.dradevex.sdk.framework.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.ticketing.providers.api.SessionLoadCallback;

/**
 * Dagger factory that calls the module's provider method with five injected dependencies.
 */
public final class ServiceModuleFactory implements Factory<PresenterHost> {
  private final ServiceModule module;
  private final Provider<PreferencesStore> firstProvider;
  private final Provider<AuthSession> secondProvider;
  private final Provider<ResourceProvider> thirdProvider;
  private final Provider<Executor> fourthProvider;
  private final Provider<SessionLoadCallback> fifthProvider;

  public ServiceModuleFactory(
      ServiceModule module,
      Provider<PreferencesStore> firstProvider,
      Provider<AuthSession> secondProvider,
      Provider<ResourceProvider> thirdProvider,
      Provider<Executor> fourthProvider,
      Provider<SessionLoadCallback> fifthProvider) {  
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
    assert fifthProvider != null;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public PresenterHost get() {  
    // The module method must not return null. If it does, this throws with the message given.
    return Preconditions.checkNotNull(
        module.createPresenterHost(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and keeps the provider order of createPresenterHost.
   */
  public static Factory<PresenterHost> create(
      ServiceModule module,
      Provider<PreferencesStore> firstProvider,
      Provider<AuthSession> secondProvider,
      Provider<ResourceProvider> thirdProvider,
      Provider<Executor> fourthProvider,
      Provider<SessionLoadCallback> fifthProvider) {  
    return new ServiceModuleFactory(
        module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }
}
