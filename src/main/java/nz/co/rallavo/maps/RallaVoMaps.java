package nz.co.rallavo.maps;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.TypefaceStore;

/**
 * Entry point of the indoor maps: init must run (with the application) before any map screen or
 * building provider is used.
 */
public final class RallaVoMaps {

    private static Context sApplicationContext;

    private RallaVoMaps() {
    }

    public static void init(Application application, Config config) {
        sApplicationContext = application.getApplicationContext();
        TypefaceStore typefaceStore = RallaVoInjectorHolder.getInstance().getTypefaceStore();
        typefaceStore.setPrimaryTypeface(config.mNormalFont);
        typefaceStore.setSecondaryTypeface(config.mBoldFont);
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static RallaVoBuildingProvider getBuildingProvider() {
        return RallaVoInjectorHolder.getInstance().getBuildingProvider();
    }

    /**
     * The fonts the map screens use: normal for body text, bold for titles.
     */
    public static final class Config {
        Typeface mNormalFont;
        Typeface mBoldFont;

        public static Config newInstance() {
            return new Config();
        }

        public Config normalFont(Typeface typeface) {
            mNormalFont = typeface;
            return this;
        }

        public Config boldFont(Typeface typeface) {
            mBoldFont = typeface;
            return this;
        }
    }
}
