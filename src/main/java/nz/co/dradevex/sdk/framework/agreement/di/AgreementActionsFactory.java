/*
 * Builds an AgreementActions on each get() by taking a fresh AuthSession and Executor from their
 * providers and passing them to AgreementModule.provideAgreementActions. A null result is rejected
 * by Preconditions.checkNotNull, so the failure shows up inside get() and not later in a caller.
 * create() is a static shortcut to the constructor with the same three arguments.
 */
package nz.co.dradevex.sdk.framework.agreement.di;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public final class AgreementActionsFactory implements dagger.internal.Factory<AgreementActions> {
  private final AgreementModule module;
  private final javax.inject.Provider<AuthSession> apiClientProvider;
  private final javax.inject.Provider<Executor> executorProvider;

  public AgreementActionsFactory(
      AgreementModule module,
      javax.inject.Provider<AuthSession> apiClientProvider,
      javax.inject.Provider<Executor> executorProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored as
    // given and fails at get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public AgreementActions get() {
    return Preconditions.checkNotNull(
        module.provideAgreementActions(apiClientProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AgreementActions> create(
      AgreementModule module,
      javax.inject.Provider<AuthSession> apiClientProvider,
      javax.inject.Provider<Executor> executorProvider) {
    return new AgreementActionsFactory(module, apiClientProvider, executorProvider);
  }
}
