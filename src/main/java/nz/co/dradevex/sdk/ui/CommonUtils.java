package nz.co.dradevex.sdk.ui;

import android.location.Location;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the SDK screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** @return true on Jelly Bean (API 16) or later */
    public static boolean supportsJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Rounds a distance to one decimal place, e.g. 2.345 gives 2.3. */
    public static double roundValue(double value) {
        return Math.round(value * 10d) / 10d;
    }

    /** Distance in metres between two points. */
    public static float distanceMeters(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /** Hex MD5 of the string; used as a stable file name for a URL. */
    public static String hashString(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(value.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(value.hashCode());
        }
    }
}
