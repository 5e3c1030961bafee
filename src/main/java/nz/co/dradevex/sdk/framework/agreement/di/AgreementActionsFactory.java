package nz.co.dradevex.sdk.framework.agreement.di;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Every get() call builds a fresh AgreementActions through the module.
 */
public final class AgreementActionsFactory implements b.a.a_2<AgreementActions> {
  private final AgreementModule module;
  private final d.a.a_2<AuthSession> apiClientProvider;
  private final d.a.a_2<Executor> executorProvider;

  public AgreementActionsFactory(
      AgreementModule module,
      d.a.a_2<AuthSession> apiClientProvider,
      d.a.a_2<Executor> executorProvider) {
    // These asserts only run when assertions are enabled. Otherwise null providers are stored
    // without a check.
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public AgreementActions get() {
    // Both providers are queried on every get(), so dependencies are resolved per instance.
    return d_2.a(
        module.provideAgreementActions(apiClientProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static b.a.a_2<AgreementActions> create(
      AgreementModule module,
      d.a.a_2<AuthSession> apiClientProvider,
      d.a.a_2<Executor> executorProvider) {
    return new AgreementActionsFactory(module, apiClientProvider, executorProvider);
  }
}
