// Plain stand-in for the Play services client class GoogleAnalytics, written for this project
// because the real one can't be had.
package com.google.android.gms.analytics;

import android.content.Context;

/** Makes trackers; nothing is sent anywhere, each tracker keeps its hits in memory. */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /** The one shared instance, whatever the context. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A new tracker for a property id such as "UA-XXXX-Y". */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
