/*
 * Reports that a single-entity request got no response by calling the caller's
 * EntityCallback.onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntityConnectionNotifier implements Runnable {

    final EntityRequestCallback parent;

    EntityConnectionNotifier(EntityRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
