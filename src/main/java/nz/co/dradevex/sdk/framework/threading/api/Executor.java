/*
 * Runs Runnables, at once or after a delay, as MainThreadExecutor does.
 */
package nz.co.dradevex.sdk.framework.threading.api;

public interface Executor {

    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, int delay);

}
