/*
 * Reports that a cached list request got no response by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesListConnectionNotifier implements Runnable {

    final EntitiesListCallback parent;

    EntitiesListConnectionNotifier(EntitiesListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
