/*
 * Runs work on the main thread by posting it to the main looper of the held Context.
 */
package nz.co.rallavo.shared.threadutils;

import android.content.Context;
import android.os.Handler;

import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class DefaultThreadUtilsProvider implements ThreadUtilsProvider {

    private final Context context;

    /**
     * Default Constructor
     * @param context Context
     */
    public DefaultThreadUtilsProvider(final Context context) {
        this.context = context;
    }

    @Override
    public void runOnMainThread(final Runnable runnable) {
        // Each call builds a new Handler. post always queues the runnable, so it runs later even
        // when the caller is already on the main thread.
        new Handler(context.getMainLooper()).post(runnable);
    }
}
