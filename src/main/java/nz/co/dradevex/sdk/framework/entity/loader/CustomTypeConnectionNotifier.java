/*
 * Reports a module request that got no response by calling the caller's onFailure through
 * mainThread.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class CustomTypeConnectionNotifier implements Runnable {

    final CustomTypeCallback parent;

    CustomTypeConnectionNotifier(CustomTypeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
