package nz.co.dradevex.sdk.framework.cache;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Helper class to apply schema upgrades. Changes are defined in a list of versioned statements.
 */
public class SchemaUpgrader {
    /**
     * Read once, when the class loads. SdkApplication's component must exist before any
     * SchemaUpgrader is first used.
     */
    private static Logger logger = SdkApplication.getComponent().getLogger();

    protected int fromVersion;
    protected int toVersion;
    protected ArrayList<SchemaMigration> migrations;
    protected SQLiteDatabase database;

    /**
     * Create a new schema upgrader for the specified range.
     * @param database Database to upgrade.
     * @param from Old DB version.
     * @param to New DB version.
     */
    public SchemaUpgrader(SQLiteDatabase database, int from, int to) {
        fromVersion = from;
        toVersion = to;
        this.database = database;
        migrations = new ArrayList<>();
    }

    /**
     * From 0 to 2 means this runs when upgrading from version 0 or 1 to version 2 or later.
     */
    protected void createExploreMapPoiTable() {
        migrations.add(new SchemaMigration(0, 2)
            .addSql("CREATE TABLE `explore_map_poi`(" +
                "`uid` VARCHAR, " +
                "`latitude` REAL, " +
                "`longitude` REAL, " +
                "`name` VARCHAR, " +
                "`type` VARCHAR, " +
                "`icon_url` VARCHAR, " +
                "`url` VARCHAR, " +
                "`story_count` INTEGER," +
                "`image_url` VARCHAR, " +
                "`should_preserve_original_image` NUMERIC, " +
                "`is_highlighted` NUMERIC, " +
                "`hide_from_explore_map` NUMERIC," +
                "`hide_from_nearby_list` NUMERIC," +
                "PRIMARY KEY (`uid`)" +
                ");"));
    }

    /**
     * Apply every registered migration that applies between the old and the new DB version.
     */
    public void upgrade() {
        // Registers the migration again on every call. Call upgrade only once per instance, or the
        // CREATE TABLE runs twice and fails.
        createExploreMapPoiTable();

        // Migrations run in the order they were added, so add them in ascending version order.
        for (SchemaMigration migration : migrations) {
            if (migration.appliesTo(fromVersion, toVersion)) {
                // Statements must not contain a semicolon inside a literal, because this split
                // would cut them apart.
                String[] statements = migration.getSql().split(";");
                for (String statement : statements) {
                    // Skips empty pieces, such as those left by a doubled semicolon.
                    if (!TextUtils.isEmpty(statement)) {
                        logger.info("Upgrade to version=" + migration.getToVersion() + ", sql=" + statement);
                        try {
                            database.execSQL(statement);
                        } catch (SQLException ex) {
                            logger.warn("SQL upgrade fail sql=" + statement);
                            // Rethrown so the upgrade stops at the first failure. Statements
                            // already executed are not undone here.
                            throw ex;
                        }
                    }
                }
            }
        }
    }
}
