package nz.co.dradevex.sdk.framework.ui.viewholders;

import nz.co.dradevex.sdk.models.module.Module;

/**
 * Runs openMapApp with the module bound when clicked, even if the holder is rebound during the delay.
 */
class DelayedOpenMapTask implements Runnable {

    final DelayedMapClickListener listener;
    final Module module;

    DelayedOpenMapTask(DelayedMapClickListener listener) {
        this.listener = listener;
        module = listener.holder.module;
    }

    @Override
    public void run() {
        listener.holder.openMapApp(module);
    }

}
