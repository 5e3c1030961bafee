package nz.co.rallavo.shared.threadutils.contracts;

/**
 * Thread Utils.
 * <p/>
 * Helper methods to deal with the main thread
 */
public interface ThreadUtilsProvider {

    /**
     * Runs the runnable on the application's main thread.
     */
    void runOnMainThread(final Runnable runnable);
}
