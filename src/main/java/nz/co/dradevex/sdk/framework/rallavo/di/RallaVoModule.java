package nz.co.dradevex.sdk.framework.rallavo.di;

import android.app.Application;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.rallavo.impl.RallaVoManager2;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;

public class RallaVoModule {

    /**
     * Package-private. It returns RallaVoManager2 typed as MapBuildingController, and the Logger
     * is passed on as given.
     */
    MapBuildingController provideRallaVoManager(Application application, TypefaceProvider fontProvider, Logger logger) {
        return new RallaVoManager2(application, fontProvider, logger);
    }

}
