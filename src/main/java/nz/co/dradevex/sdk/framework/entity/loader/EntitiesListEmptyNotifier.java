/*
 * Reports an empty, unparseable or list-less response to a cached list request through onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesListEmptyNotifier implements Runnable {

    final EntitiesListCallback parent;

    EntitiesListEmptyNotifier(EntitiesListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
