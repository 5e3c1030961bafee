package nz.co.dradevex.sdk.framework.cache;

/**
 * A single schema migration
 */
public class SchemaMigration {
    /**
     * Versions form a half-open range: the migration applies to an old version from fromVersion up
     * to, but not including, toVersion.
     */
    private int fromVersion;
    private int toVersion;
    private StringBuilder sql;

    /**
     * Create a new schema Migration
     * @param from old version
     * @param to new version
     */
    public SchemaMigration(int from, int to) {
        sql = new StringBuilder();
        fromVersion = from;
        toVersion = to;
    }

    /**
     * Add a SQL statement to this migration
     * @param line sql statement
     * @return this instance of SchemaMigration for fluent usage
     */
    public SchemaMigration addSql(String line) {
        // Joins lines with a semicolon so that getSql can be split back into statements.
        if (sql.length() > 0) {
            sql.append(";");
        }
        sql.append(line);
        return this;
    }

    public int getToVersion() {
        return toVersion;
    }

    /**
     * Get whether or not this migration applies to the provided version
     * @param from current DB version
     * @param to target DB version
     * @return true if this migration applies to the provided versions, false otherwise
     */
    public boolean appliesTo(int from, int to) {
        // For example, a migration from 0 to 2 applies to an upgrade from 1 to 3. It does not
        // apply from 2 to 3, because it already ran, or from 0 to 1, because the target is too
        // low.
        return (from >= fromVersion && from < toVersion && to >= toVersion);
    }

    public String getSql() {
        return sql.toString();
    }
}
