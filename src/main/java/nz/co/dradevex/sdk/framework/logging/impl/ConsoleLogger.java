package nz.co.dradevex.sdk.framework.logging.impl;

import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Every Logger call is a no-op, so errors passed here are not recorded anywhere.
 */
public class ConsoleLogger implements Logger {

    // No logging library is set up when the class is loaded. The call made here before matched
    // com.orhanobut:logger 1.x (Logger.init().methodCount(1)), which Maven Central does not
    // serve; no method below used that library.

    // The logging methods discard their input.
    @Override
    public void debug(String message) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void warn(String message) {
    }

    @Override
    public void error(Exception exception) {
    }

    @Override
    public void error(String message) {
    }
}
