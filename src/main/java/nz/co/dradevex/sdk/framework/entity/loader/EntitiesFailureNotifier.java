/*
 * Reports an HTTP error from the id search through the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesFailureNotifier implements Runnable {

    final EntitiesCallback parent;

    EntitiesFailureNotifier(EntitiesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
