/*
 * Holds one map point of interest, both as an ORMLite row in explore_map_poi and as an item for
 * map clustering. ORMLite fills it through the empty constructor, or it is copied from an Entity,
 * and its position is derived from the stored latitude and longitude. Distance helpers turn a
 * metre distance into a short label that depends on the locale, which the list rows and info
 * windows show.
 */
package nz.co.dradevex.sdk.features.exploremap.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.CommonUtils;

@DatabaseTable(tableName = "explore_map_poi")
public class ExploreMapPoi implements ClusterItem {
    @DatabaseField(columnName = "uid", id = true)
    private String uid;
    @DatabaseField(columnName = "latitude")
    private double latitude;
    @DatabaseField(columnName = "longitude")
    private double longitude;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "url")
    private String url;
    @DatabaseField(columnName = "icon_url")
    private String iconUrl;
    @DatabaseField(columnName = "story_count")
    private int storyCount;
    @DatabaseField(columnName = "image_url")
    private String imageUrl;
    @DatabaseField(columnName = "should_preserve_original_image")
    private boolean preserveOriginalImage;
    @DatabaseField(columnName = "is_highlighted")
    private boolean highlighted;
    @DatabaseField(columnName = "hide_from_explore_map")
    private boolean hideFromExploreMap;
    @DatabaseField(columnName = "hide_from_nearby_list")
    private boolean hideFromNearbyList;

    /**
     * Not a database column, so it is null after ORMLite loads a row; getPosition builds it on
     * first use and then returns the same object.
     */
    private LatLng position;

    public ExploreMapPoi() {
        // Empty constructor for ormlite
    }

    public ExploreMapPoi(Entity entity) {
        this.uid = entity.getUid();
        this.latitude = entity.getLatitude();
        this.longitude = entity.getLongitude();
        this.name = entity.getName();
        this.type = entity.getType();
        // The url column takes the entity's self link, and the image_url column takes its
        // high-profile image.
        this.url = entity.getLinks().getSelf();
        this.iconUrl = entity.getIcon();
        this.storyCount = entity.getStoryCount();
        this.imageUrl = entity.getHighProfile();
        this.preserveOriginalImage = entity.shouldPreserveOriginalImage();
        this.highlighted = entity.isHighlighted();
        this.hideFromExploreMap = entity.getHideFromExploreMap();
        this.hideFromNearbyList = entity.getHideFromNearbyList();
        // Built at once here because the coordinates are already known, unlike the ORMLite path.
        this.position = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getPosition() {
        if (this.position == null) {
            this.position = new LatLng(latitude, longitude);
        }
        return this.position;
    }

    /**
     * Name, url and image url go through DateTimeUtils.nullToEmpty, whereas getType and getUid
     * return the raw field.
     */
    public String getName() {
        return DateTimeUtils.nullToEmpty(name);
    }

    public String getType() {
        return type;
    }

    /**
     * Distance in metres, as reported by CommonUtils.distanceMeters, between target and this
     * point's position.
     */
    public float distanceTo(LatLng target) {
        return CommonUtils.distanceMeters(target, getPosition());
    }

    public String distanceLabel(LatLng center, Locale locale) {
        float distanceMeters = distanceTo(center);
        return formatDistance(locale, distanceMeters);
    }

    public String getUid() {
        return uid;
    }

    /**
     * Imperial units are used only when locale is the Locale.US constant itself, compared by
     * reference; every other locale gets metric. Under one mile (1.609344 km) the US branch gives
     * yards rounded to tens: 500 m is 0.5 km, 0.5 * 1093.61 / 10 = 54.68, rounded to 55, so
     * "550yd". At 3200 m it gives 3.2 / 1.609344 = 1.99, so "2mi". Metric gives metres rounded to
     * tens below 1 km (437 m gives "440m"), one decimal below 5 km (2360 m gives 23.6, rounded to
     * 24, so "2.4km") and whole kilometres from 5 km (7600 m gives "8km").
     */
    protected static String formatDistance(Locale locale, float distanceMeters) {
        float distanceKm = distanceMeters / 1000;
        if (locale == Locale.US) {
            if (distanceKm < 1.609344) {
                return Math.round(distanceKm * 1093.61 / 10) * 10 + "yd";
            } else {
                return Math.round(distanceKm / 1.609344) + "mi";
            }
        } else {
            if (distanceKm < 1) {
                return Math.round(distanceKm * 1000 / 10) * 10 + "m";
            }
            if (distanceKm < 5) {
                return (Math.round(distanceKm * 10) / 10.0) + "km";
            }
            return Math.round(distanceKm) + "km";
        }
    }

    @Override
    public String toString() {
        // Uses the raw name field, so a null name prints as "null" here.
        return "type=" + type + ", name=" + name + ", lat=" + latitude + ", lon=" + longitude;
    }

    public String getUrl() {
        return DateTimeUtils.nullToEmpty(url);
    }

    public int getStoryCount() {
        return storyCount;
    }

    public String getImageUrl() {
        return DateTimeUtils.nullToEmpty(imageUrl);
    }

    public boolean shouldPreserveOriginalImage() {
        return preserveOriginalImage;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isHideFromExploreMap() {
        return hideFromExploreMap;
    }

    public boolean isHideFromNearbyList() {
        return hideFromNearbyList;
    }
}
