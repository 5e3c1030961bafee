/*
 * Reports an HTTP error on the exhibit-link request through the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class ExhibitsFailureNotifier implements Runnable {

    final ExhibitsCallback parent;

    ExhibitsFailureNotifier(ExhibitsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
