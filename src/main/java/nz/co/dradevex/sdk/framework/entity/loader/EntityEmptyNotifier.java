/*
 * Reports a single-entity response that was empty or could not be parsed through onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

class EntityEmptyNotifier implements Runnable {

    final EntityRequestCallback parent;

    EntityEmptyNotifier(EntityRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onFailure();
    }
}
