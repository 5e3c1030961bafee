/*
 * Passes the customType-filtered list from ExhibitsCallback, which may be empty, to the caller's
 * onLoaded when run on the loader's mainThread executor.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import java.util.List;

import nz.co.dradevex.sdk.models.entity.Entity;

class ExhibitsResultNotifier implements Runnable {

    final ExhibitsCallback parent;
    final List<Entity> exhibits;

    ExhibitsResultNotifier(ExhibitsCallback parent, List<Entity> exhibits) {
        this.parent = parent;
        this.exhibits = exhibits;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(exhibits);
    }
}
