/*
 * Supplies the Analytics binding for dependency injection by passing the context, resource lookup,
 * logger and API settings to a new AnalyticsTracker, which does all the tracking work.
 */
package nz.co.dradevex.sdk.framework.analytics.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import nz.co.dradevex.sdk.framework.analytics.service.AnalyticsTracker;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Module providing the analytics tracker.
 */
@Module
public class AnalyticsModule {

    /**
     * @return a new analytics tracker instance.
     */
    @Provides
    public Analytics newAnalyticsTracker(
            Context context, ResourceProvider resources, Logger logger, ApiConfig settings) {
        // A new tracker is built on each call, so any sharing of one instance depends on how this
        // binding is scoped where the module is used.
        return new AnalyticsTracker(context, resources, logger, settings);
    }
}
