package nz.co.dradevex.sdk.framework.ui.viewholders;

/**
 * Runs openMapApp with the module bound when the delay ends, not the one bound when clicked.
 */
class DelayedOpenMapTask implements Runnable {

    final DelayedMapClickListener listener;

    DelayedOpenMapTask(DelayedMapClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.openMapApp();
    }

}
