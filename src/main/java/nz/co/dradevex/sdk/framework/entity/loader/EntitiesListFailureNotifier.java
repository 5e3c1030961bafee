/*
 * Reports an HTTP error on a cached list request by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesListFailureNotifier implements Runnable {

    final EntitiesListCallback parent;

    EntitiesListFailureNotifier(EntitiesListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
