/*
 * Passes the non-null Entity parsed by EntityRequestCallback to the caller's
 * EntityCallback.onLoaded when run on the mainThread executor.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.models.entity.Entity;

class EntityResultNotifier implements Runnable {

    final EntityRequestCallback parent;
    final Entity entity;

    EntityResultNotifier(EntityRequestCallback parent, Entity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(entity);
    }
}
