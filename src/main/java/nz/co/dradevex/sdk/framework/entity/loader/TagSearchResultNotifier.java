/*
 * Runs through the loader's mainThread and passes the entity list of the Gson-parsed tag search
 * result to the caller's onLoaded.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import nz.co.dradevex.sdk.models.entity.Entities;

class TagSearchResultNotifier implements Runnable {

    final TagSearchCallback parent;
    final Entities entities;

    TagSearchResultNotifier(TagSearchCallback parent, Entities entities) {
        this.parent = parent;
        this.entities = entities;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(entities.getEntitiesList());
    }
}
