/*
 * Stores favourites and explore-map points of interest in SQLite through ORMLite as the CacheStore
 * implementation. The constructor builds one DAO per table and opens the database. Every public
 * method works through those DAOs, catches database errors, logs them and returns false or null
 * instead.
 */
package nz.co.dradevex.sdk.framework.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.cache.SchemaUpgrader;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements CacheStore {

    private Dao<FavouriteRecord, String> entityDao;
    /**
     * Package-private so BatchSaveTask can write through it; null if createDao failed.
     */
    Dao<ExploreMapPoi, String> exploreMapDao;

    private Logger logger;
    private Executor executor;

    public DatabaseHelper(Context context) {
        super(context, "main.db", null, 2);
        logger = SdkApplication.getComponent().getLogger();
        executor = SdkApplication.getComponent().getExecutor();

        try {
            entityDao = DaoManager.createDao(getConnectionSource(), FavouriteRecord.class);
            exploreMapDao = DaoManager.createDao(getConnectionSource(), ExploreMapPoi.class);
        } catch (SQLException e) {
            logger.error(e);
        }
        // Opening here makes onCreate or onUpgrade run during construction; logger is assigned
        // first because onCreate logs through it.
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, FavouriteRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, ExploreMapPoi.class);
        } catch (SQLException e) {
            logger.error(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // SchemaUpgrader gets the raw database and both versions, e.g. 1 and 2 for a version-1
        // file opened by this version-2 helper.
        if (newVersion > oldVersion) {
            new SchemaUpgrader(database, oldVersion, newVersion).upgrade();
        }
    }

    @Override
    public boolean save(FavouriteRecord record) {
        boolean success = true;
        try {
            entityDao.createOrUpdate(record);
        } catch (SQLException e) {
            success = false;
            logger.error(e);
        }

        return success;
    }

    @Override
    public boolean delete(FavouriteRecord record) {
        boolean success = true;

        try {
            entityDao.delete(record);
        } catch (SQLException e) {
            success = false;
            logger.error(e);
        }

        return success;
    }

    @Override
    public boolean exists(FavouriteRecord record) {
        boolean exists = true;

        try {
            // Checks by uuid only, so a database error and an absent record both give false.
            exists = entityDao.idExists(record.getUuid());
        } catch (SQLException e) {
            exists = false;
            logger.error(e);
        }

        return exists;
    }

    @Override
    public List<FavouriteRecord> getAll() {
        List<FavouriteRecord> all = null;

        try {
            // The false argument sorts updateTime descending, newest first; a failed query returns
            // null, not an empty list.
            all = entityDao.queryBuilder().orderBy("updateTime", false).query();
        } catch (SQLException e) {
            logger.error(e);
        }

        return all;
    }

    @Override
    public boolean saveAll(List<ExploreMapPoi> pois) {
        try {
            // Any exception from the batch is caught below and reported as false.
            exploreMapDao.callBatchTasks(new BatchSaveTask(this, pois));
            return true;
        } catch (Exception e) {
            logger.error(e);
        }
        return false;
    }

    @Override
    public List<ExploreMapPoi> getVisible(int limit) {
        List<ExploreMapPoi> all = null;

        try {
            all = exploreMapDao.queryForAll();
            List<ExploreMapPoi> allMatching = new ArrayList<ExploreMapPoi>();
            MapStoryItem mapStoryItem = SdkApplication.getComponent().getFeatureProvider().getExploreMap();
            for (ExploreMapPoi poi : all) {
                // Groups as (A && B) || (C && D): a POI is kept if it is shown on the map with an
                // explore-map type, or shown in the nearby list with a nearby type.
                if ((!poi.isHideFromExploreMap() && mapStoryItem.getExploreMapTypes().contains(poi.getType())) ||
                        !poi.isHideFromNearbyList() && mapStoryItem.getNearbyTypes().contains(poi.getType())) {
                    allMatching.add(poi);
                }
            }
            // Keeps the first limit matches, e.g. 5 matches with limit 3 give 3 and limit 10 gives
            // all 5. limit must not be negative, since subList would throw an unchecked exception
            // past the SQLException catch. A failed queryForAll returns null.
            all = allMatching.subList(0, Math.min(allMatching.size(), limit));
        } catch (SQLException e) {
            logger.error(e);
        }

        return all;
    }

}
