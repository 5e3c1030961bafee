/*
 * Storage contract for favourite records and explore-map points of interest, implemented by
 * DatabaseHelper; save, delete and saveAll return whether the write succeeded.
 */
package nz.co.dradevex.sdk.framework.cache.db.api;

import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;

public interface CacheStore {

    boolean save(FavouriteRecord record);

    boolean delete(FavouriteRecord record);

    boolean exists(FavouriteRecord record);

    List<FavouriteRecord> getAll();

    boolean saveAll(List<ExploreMapPoi> pois);

    List<ExploreMapPoi> getVisible(int limit);
}
