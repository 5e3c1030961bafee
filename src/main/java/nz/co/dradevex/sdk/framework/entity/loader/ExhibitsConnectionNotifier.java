/*
 * Reports that the exhibit-link request got no response by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class ExhibitsConnectionNotifier implements Runnable {

    final ExhibitsCallback parent;

    ExhibitsConnectionNotifier(ExhibitsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
