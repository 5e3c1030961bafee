/*
 * Tracks favourites in two in-memory lists backed by a cache store of FavouriteRecord rows:
 * favouriteUids, read lazily from the store, and favouriteEntities, filled by RefreshCallback.
 * Adding or removing a favourite updates memory and also saves or deletes the record, while
 * isFavourite and getCount read the store directly. refresh sends the held uids to the entity
 * requester. Its callback then moves the results into favouriteEntities and empties favouriteUids,
 * which is the same list object, so afterwards a favourite may sit in either list.
 */
package nz.co.dradevex.sdk.framework.favourite.manager;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.models.entity.Entity;

public class FavouriteManager implements FavouriteRepository {

    private final Analytics analytics;
    private final CacheStore storage;
    private final CustomGroupSource entityRepository;
    private final FeatureProvider featurePermissions;
    private final EntityRequester syncClient;
    /**
     * Null until the first loadUids call and never set back to null afterwards, so the store is
     * read into it at most once.
     */
    private List<String> favouriteUids;

    /**
     * Package-private so RefreshCallback can clear or extend it in place.
     */
    List<Entity> favouriteEntities = new ArrayList<>();

    public FavouriteManager(CacheStore storage, CustomGroupSource entityRepository,
                            FeatureProvider featurePermissions,
                            EntityRequester syncClient, Analytics analytics) {
        this.storage = storage;
        this.entityRepository = entityRepository;
        this.featurePermissions = featurePermissions;
        this.syncClient = syncClient;
        this.analytics = analytics;
    }

    @Override
    public boolean canFavourite(Entity entity) {
        boolean isDiscoverEntity = false;
        // The entity counts as a custom group destination when a destination's entity or group has
        // the same uid, and such entities cannot be favourited.
        for (Destination destination : entityRepository.getItems()) {
            // if destination entity uid equals entity we want to favourite
            if ((destination.getEntity() != null && entity.getUid().equals(destination.getEntity().getUid())) ||
                    // or if the destination's group uid equals it
                    (destination.getGroup() != null && destination.getGroup().getUid().equals(entity.getUid()))) {
                isDiscoverEntity = true;
                break;
            }
        }

        return featurePermissions.isFeatureEnabled(FeatureFlag.Favourite) &&
                !isDiscoverEntity &&
                (entity.isStory() || entity.isGroup() || entity.isTour());
    }

    @Override
    public boolean addFavourite(String uuid, String entityType) {
        FavouriteRecord fav = new FavouriteRecord(uuid);
        // loadUids runs before save, so a first lazy load reads the store without the new record
        // and the uid is not listed twice. The in-memory list keeps the uid even when save returns
        // false.
        loadUids().add(0, fav.getUuid());

        analytics.trackFavourite(entityType, uuid);
        return storage.save(fav);
    }

    @Override
    public boolean removeFavourite(String uuid) {
        List<String> uids = loadUids();
        // Each removal inside a for-each loop is followed at once by a return, so the loop never
        // advances after the list changes. A uid found in neither list returns false with no
        // delete, even if the store holds its record.
        for (String uid : uids) {
            if (uid.equals(uuid)) {
                uids.remove(uid);
                return storage.delete(new FavouriteRecord(uuid));
            }
        }
        for (Entity entity : favouriteEntities) {
            if (entity.getUid().equals(uuid)) {
                favouriteEntities.remove(entity);
                return storage.delete(new FavouriteRecord(uuid));
            }
        }

        return false;
    }

    @Override
    public boolean isFavourite(String uuid) {
        return storage.exists(new FavouriteRecord(uuid));
    }

    private List<String> loadUids() {
        if (favouriteUids == null) {
            favouriteUids = new ArrayList<>();
            List<FavouriteRecord> favouriteList = storage.getAll();
            if (favouriteList != null) {
                for (FavouriteRecord fav : favouriteList) {
                    favouriteUids.add(fav.getUuid());
                }
            }
        }
        return favouriteUids;
    }

    @Override
    public void refresh(boolean retrieveObjects, final EntityListCallback callback) {

        // first load uids from database
        List<String> uids = loadUids();
        // A copy is needed because RefreshCallback clears uids, which is favouriteUids itself.
        // Example: uids [a, b] plus a cached entity c give a request for [a, b, c] when
        // retrieveObjects is true and [a, b] otherwise.
        final List<String> results = new ArrayList<>();
        for (String uuid : uids) {
            results.add(uuid);
        }

        // if retrieve objects specified, the entities that are already
        // loaded are requested again as well

        if (retrieveObjects) {

            for (Entity entity : favouriteEntities) {
                results.add(entity.getUid());
            }
        }

        syncClient.loadEntityListByIds(results, new RefreshCallback(this, retrieveObjects, uids, callback));
    }

    @Override
    public int getCount() {
        // Counts rows in the store, not either in-memory list; a null result counts as zero.
        List<FavouriteRecord> records = storage.getAll();
        return records == null ? 0 : records.size();
    }
}
