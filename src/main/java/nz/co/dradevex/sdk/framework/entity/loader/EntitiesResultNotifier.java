/*
 * Runs through the loader's mainThread and passes the entity list of the Gson-parsed id search
 * result from EntitiesCallback to the caller's onLoaded.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.models.entity.Entities;

class EntitiesResultNotifier implements Runnable {

    final EntitiesCallback parent;
    final Entities entities;

    EntitiesResultNotifier(EntitiesCallback parent, Entities entities) {
        this.parent = parent;
        this.entities = entities;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(entities.getEntitiesList());
    }
}
