/*
 * Builds a new ConsoleLogger, whose methods discard their input, on each createLogger call.
 */
package nz.co.dradevex.sdk.framework.logging.module;

import nz.co.dradevex.sdk.framework.logging.impl.ConsoleLogger;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

public class LoggerFactory {

    public Logger createLogger() {
        return new ConsoleLogger();
    }
}
