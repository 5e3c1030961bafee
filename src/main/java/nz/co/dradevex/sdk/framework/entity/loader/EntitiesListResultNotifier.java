/*
 * Runs through mainThread after EntitiesListCallback has checked that the list is present, and
 * passes entities.getEntitiesList() to the caller's onLoaded.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.models.entity.Entities;

class EntitiesListResultNotifier implements Runnable {

    final EntitiesListCallback parent;
    final Entities entities;

    EntitiesListResultNotifier(EntitiesListCallback parent, Entities entities) {
        this.parent = parent;
        this.entities = entities;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(entities.getEntitiesList());
    }
}
