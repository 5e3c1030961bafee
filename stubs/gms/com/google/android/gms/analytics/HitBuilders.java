// Plain stand-in for the Play services client class HitBuilders, written for this project
// because the real one can't be had.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Build hits as maps of measurement protocol parameters ("&t" is the hit type). */
public class HitBuilders {
    /** A screen view hit; the screen name comes from the tracker. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    /** An event hit: category "&ec", action "&ea", label "&el" and value "&ev". */
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder(String category, String action) {
            hit.put("&t", "event");
            hit.put("&ec", category);
            hit.put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            hit.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
