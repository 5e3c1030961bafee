package nz.co.dradevex.sdk.framework.threading.di;

import android.content.Context;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Every get() call builds a new main-thread executor.
 */
public final class MainExecutorFactory implements b.a.a_2<Executor> {
  private final ThreadingModule module;
  private final d.a.a_2<Context> contextProvider;

  public MainExecutorFactory(ThreadingModule module, d.a.a_2<Context> contextProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Executor get() {
    // The context provider is queried on each get().
    return d_2.a(
        module.provideMainExecutor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<Executor> create(ThreadingModule module, d.a.a_2<Context> contextProvider) {
    return new MainExecutorFactory(module, contextProvider);
  }
}
