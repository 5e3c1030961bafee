/*
 * Completes FavouriteManager.refresh by writing the loaded entities into the manager's shared
 * favouriteEntities list and passing that list, or a failure, on to the caller's callback.
 */
package nz.co.dradevex.sdk.framework.favourite.manager;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class RefreshCallback implements EntityListCallback {
    final boolean retrieveObjects;
    final List uids;
    final EntityListCallback callback;
    final FavouriteManager mgr;

    RefreshCallback(FavouriteManager mgr,
                    boolean retrieveObjects,
                    List uids,
                    EntityListCallback callback) {

        this.mgr = mgr;
        this.retrieveObjects = retrieveObjects;
        this.uids = uids;
        this.callback = callback;
    }

    public void onLoaded(List<Entity> entities) {

        // the retrieved entities go to the front of the cached list; when the cached
        // entities were requested again, the cache is replaced
        if (retrieveObjects) {
            if (mgr.favouriteEntities.size() > 0) {
                mgr.favouriteEntities.clear();
            }
        }
        // New entities go to the front, and without retrieveObjects the older cached ones stay
        // behind them. Clearing uids empties the manager's favouriteUids, since refresh passed
        // that very list.
        mgr.favouriteEntities.addAll(0, entities);
        uids.clear();
        callback.onLoaded(mgr.favouriteEntities);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
