package nz.co.dradevex.experienceseattle.framework.di;

import nz.co.dradevex.experienceseattle.menu.MenuConfig;

/**
 * This component retrieves properties that are needed for custom features in the {@link
 * nz.co.dradevex.experienceseattle.framework.features.AppFeatures} class.
 */
public interface AppComponent {

    /**
     * DaggerAppComponent builds a fresh MenuConfig on every call.
     */
    MenuConfig getMenuConfig();

}
