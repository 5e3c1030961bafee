package nz.co.rallavo.shared.utils;

import android.util.Log;

/**
 * Log calls of the RallaVo libraries, under one tag.
 */
public final class RallaVoLog {
    private static final String TAG = "RallaVo";

    private RallaVoLog() { }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
