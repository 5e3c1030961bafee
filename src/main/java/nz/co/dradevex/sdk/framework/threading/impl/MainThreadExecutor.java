/*
 * Runs Runnables on the main thread through a Handler on the Context's main Looper; execute is
 * executeDelayed with a delay of zero.
 */
package nz.co.dradevex.sdk.framework.threading.impl;

import android.content.Context;
import android.os.Handler;

import nz.co.dradevex.sdk.framework.threading.api.Executor;

public class MainThreadExecutor implements Executor {


    private final Context context;
    private final Handler handler;

    public MainThreadExecutor(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        executeDelayed(runnable, 0);
    }

    @Override
    public void executeDelayed(Runnable runnable, int delay) {
        // The delay is in milliseconds, the unit Handler.postDelayed takes.
        handler.postDelayed(runnable, delay);
    }
}
