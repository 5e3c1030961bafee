/*
 * Dagger factory that hands out loggers from LoggerFactory. get delegates to provide, which calls
 * createLogger afresh each time and throws NullPointerException with the given message if it
 * returns null. The null check on the factory argument runs only when assertions are enabled.
 */
package nz.co.dradevex.sdk.framework.logging.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

public final class LoggerProvider implements Factory<Logger> {
  private final LoggerFactory factory;

  public LoggerProvider(LoggerFactory factory) {
    assert factory != null;
    this.factory = factory;
  }

  @Override
  public Logger get() {
    return provide();
  }

  public Logger provide() {
    return Preconditions.checkNotNull(
        factory.createLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(LoggerFactory factory) {
    return new LoggerProvider(factory);
  }
}
