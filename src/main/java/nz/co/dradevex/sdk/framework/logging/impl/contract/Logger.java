/*
 * Contract for logging messages at error, debug, info and warn levels, with an error overload that
 * also accepts an exception.
 */
package nz.co.dradevex.sdk.framework.logging.impl.contract;

public interface Logger {

    void error(Exception exception);

    void error(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);
}
