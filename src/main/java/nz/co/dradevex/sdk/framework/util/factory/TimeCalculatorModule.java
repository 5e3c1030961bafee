/*
 * Module that builds a new DefaultTimeCalculator over the given ResourceProvider on each call;
 * TimeCalculatorModule_ProvideFactory delegates to it.
 */
package nz.co.dradevex.sdk.framework.util.factory;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.time.DefaultTimeCalculator;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

/**
 * Produce TimeCalculator objects
 */
public class TimeCalculatorModule
{
    public TimeCalculator newTimeCalculator(ResourceProvider resourceProvider)
    {
        return new DefaultTimeCalculator(resourceProvider);
    }
}
