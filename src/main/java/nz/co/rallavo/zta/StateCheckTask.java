/*
 * Delayed runnable that reads ApplicationMonitor's lifecycle counters and posts one of three
 * application states.
 */
package nz.co.rallavo.zta;

/**
 * Simple Runnable to do delayed state checks to determine the state of the application.
 */
class StateCheckTask implements Runnable {

    final ApplicationMonitor monitor;

    StateCheckTask(ApplicationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.handler.removeCallbacks(monitor.checkTask);
        // Terminated is checked first: it holds when there are more destroys than creates, or
        // equal counts with no live activity (created 2, destroyed 2 and the reference cleared
        // gives terminated). Otherwise, more resumes than pauses means foreground.
        if ((monitor.destroyedCount > monitor.createdCount)
                || ((monitor.destroyedCount == monitor.createdCount)
                && (monitor.activityRef.get() == null))) {
            monitor.postTerminated();
        } else if (monitor.resumedCount > monitor.pausedCount) {
            monitor.postForeground();
        } else {
            monitor.postBackground();
        }
    }
}
