/*
 * Writes each ExploreMapPoi in the list through the owner's exploreMapDao with createOrUpdate;
 * DatabaseHelper.saveAll runs it inside callBatchTasks. Entries hidden from both the map and the
 * nearby list are skipped, and any row already stored under their id is left untouched.
 */
package nz.co.dradevex.sdk.framework.cache.db;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

class BatchSaveTask implements Callable<Object> {
    final DatabaseHelper owner;
    final List items;

    BatchSaveTask(DatabaseHelper owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object call() throws SQLException {
        for (ExploreMapPoi poi : (List<ExploreMapPoi>) items) {
            if (poi.isHideFromExploreMap() && poi.isHideFromNearbyList()) {
                continue; // hidden from both the map and the list, so not stored
            }
            owner.exploreMapDao.createOrUpdate(poi);
        }
        return null;
    }
}
