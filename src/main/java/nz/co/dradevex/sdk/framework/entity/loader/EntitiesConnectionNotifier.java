/*
 * Reports that the id search got no response by calling the caller's onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntitiesConnectionNotifier implements Runnable {

    final EntitiesCallback parent;

    EntitiesConnectionNotifier(EntitiesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
