package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.maps.RallaVoMaps;

/**
 * Singleton holder class for Dependency Injection.
 */
public final class RallaVoInjectorHolder {

    private static RallaVoInjector sInstance;

    /**
     * Empty constructor.
     */
    private RallaVoInjectorHolder() {
    }

    /**
     * Method used to retrieve the static DI instance.
     *
     * @return a RallaVo DI instance.
     */
    public static synchronized RallaVoInjector getInstance() {

        // Built lazily on the first call; synchronized so concurrent first calls build only one
        // component. A null application context only fails when the context is first requested.
        if (sInstance == null) {
            sInstance = RallaVoComponent.builder()
                    .setModule(new RallaVoModule(RallaVoMaps.getApplicationContext()))
                    .build();
        }
        return sInstance;
    }
}
