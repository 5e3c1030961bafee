// Plain stand-in for the Play services client class GooglePlayServicesUtil, written for this
// project because the real one can't be had.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /**
     * A plain dialog naming the error code, or null for code 0 (success), which needs none. The
     * request code is unused, as the dialog offers no resolution to start.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == 0) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .create();
    }
}
