/*
 * Builds an Executor on each get() by passing a freshly provided Context to
 * ThreadingModule.provideMainExecutor and rejecting a null result through Preconditions. create()
 * only wraps the constructor.
 */
package nz.co.dradevex.sdk.framework.threading.di;

import android.content.Context;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.threading.api.Executor;

public final class MainExecutorFactory implements dagger.internal.Factory<Executor> {
  private final ThreadingModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public MainExecutorFactory(ThreadingModule module, javax.inject.Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled, so otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.provideMainExecutor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Executor> create(ThreadingModule module, javax.inject.Provider<Context> contextProvider) {
    return new MainExecutorFactory(module, contextProvider);
  }
}
