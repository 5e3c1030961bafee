/*
 * Reports an empty or unparseable exhibit-link response through the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class ExhibitsEmptyNotifier implements Runnable {

    final ExhibitsCallback parent;

    ExhibitsEmptyNotifier(ExhibitsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
