package nz.co.dradevex.sdk.framework.favourite.manager.api;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * Manages a list of favourites.  Favourites are loaded from a storage medium and are cached
 * for subsequent access.  When a favourite is added or removed from the list, the cache is updated and
 * the change is also written back to the storage medium.  Entities that are linked by a favourite are
 * loaded through the entity requester.
 */
public interface FavouriteRepository {

    /**
     * Syncs the local storage mechanism into memory and requests the entities linked to the favourites.
     * @param getEntityList     if true, the entities that are already loaded are requested again as well
     *                          and the cached entities are replaced by the result
     * @param callback          this callback will be notified when the list of entities
     *                          linked to the favourites has been retrieved.
     */
    void refresh(boolean getEntityList, EntityListCallback callback);

    /**
     * Returns whether the given entity is "favouritable".
     *
     * @param entity the entity to test
     * @return true if the favourite feature is enabled, the entity type is favouritable and the entity
     * is not one of the custom group destinations.
     */
    boolean canFavourite(Entity entity);

    /**
     * Adds the given UUID to the favourites list.
     *
     * @param uuid The entity to favourite
     */
    boolean addFavourite(String uuid, String entityType);

    /**
     * Removes the given UUID from the favourites list.
     *
     * @param uuid The entity to delete
     */
    boolean removeFavourite(String uuid);

    /**
     * Convenience method for isFavourite.  Doesn't alter the favourites list.
     *
     * @param uuid The entity uuid to query
     * @return Whether this entity is favourited
     */
    boolean isFavourite(String uuid);

    /**
     * Returns the number of stored favourites, or 0 when storage returns none. It reads storage,
     * not the in-memory list, so it counts persisted rows only.
     */
    int getCount();
}
