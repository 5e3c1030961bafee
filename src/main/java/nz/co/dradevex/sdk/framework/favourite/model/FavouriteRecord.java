/*
 * Maps one favourite to a row of the favourite table, keyed by uuid and stamped with its creation
 * time in milliseconds.
 */
package nz.co.dradevex.sdk.framework.favourite.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "favourite")
public class FavouriteRecord {

    @DatabaseField(id = true, columnName = "uuid")
    private String uuid;

    @DatabaseField(columnName = "updateTime")
    private long updateTime;

    public FavouriteRecord(String uuid) {
        this.uuid = uuid;
        this.updateTime = System.currentTimeMillis();
    }

    /**
     * ORMLite builds rows through a no-argument constructor.
     */
    public FavouriteRecord(){}

    public String getUuid() {
        return this.uuid;
    }
}
