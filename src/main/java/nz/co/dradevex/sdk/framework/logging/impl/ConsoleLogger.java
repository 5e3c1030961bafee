package nz.co.dradevex.sdk.framework.logging.impl;

import com.a.a.b_2;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Every Logger call is a no-op, so errors passed here are not recorded anywhere.
 */
public class ConsoleLogger implements Logger {

    // Configures the bundled logging library once, when the class is loaded.
    static {
        b_2.a().a(1);
    }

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
}
