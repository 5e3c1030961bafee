package nz.co.dradevex.sdk.ui;

import android.os.SystemClock;

/**
 * Process-wide click debounce: a click is accepted only when no click was accepted within the last
 * {@link #INTERVAL_MS} milliseconds, so a double tap does not open a screen twice.
 */
public final class ClickThrottle {

    /** Minimum time between two accepted clicks. */
    static final long INTERVAL_MS = 500;

    private static long lastAccepted = -INTERVAL_MS;

    private ClickThrottle() {
    }

    /**
     * @return true if the click may proceed; false if another click was accepted too recently
     */
    public static synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAccepted < INTERVAL_MS) {
            return false;
        }
        lastAccepted = now;
        return true;
    }
}
