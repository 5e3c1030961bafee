/*
 * Creates the menu source by wrapping the five given dependencies in a new PageHistory, returned
 * as a CustomGroupSource so that callers see only that interface. Each call builds a separate
 * instance with its own page state, so menu loads and selections are not shared between instances.
 */
package nz.co.dradevex.sdk.framework.menu.module;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.menu.impl.PageHistory;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;

public class PageHistoryFactory {

    public CustomGroupSource create(AuthSession apiClient,
                                    FeatureProvider features,
                                    MapBuildingController buildingController,
                                    Logger logger,
                                    EntityRequester entityRequester) {

        return new PageHistory(apiClient, features, buildingController, logger, entityRequester);
    }

}
