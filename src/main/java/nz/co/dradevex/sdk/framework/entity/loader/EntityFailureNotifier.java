/*
 * Reports an HTTP error on a single-entity request by calling the caller's
 * EntityCallback.onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntityFailureNotifier implements Runnable {

    final EntityRequestCallback parent;

    EntityFailureNotifier(EntityRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
