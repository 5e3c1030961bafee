/*
 * Holds one paged response of entities plus a second list and link set for a map view, and carries
 * both across Android parcels. The explore list and its links come from the JSON keys data and
 * _links. The map list and map links have no JSON name, so only addEntitiesToMap and setMapLinks
 * fill them. Callers check hasMoreDataToLoad or hasMoreMapDataToLoad, then append the next page's
 * items and replace the links. EntitiesCreator rebuilds instances through the package-private
 * parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.dradevex.sdk.models.RequestEmbed;

public class Entities implements Parcelable {

    public static final Parcelable.Creator<Entities> CREATOR = new EntitiesCreator();

    @SerializedName("data")
    private ArrayList<Entity> mEntities;

    /**
     * Initialised here so addEntitiesToMap can append without a null check; it has no JSON key, so
     * parsing leaves it empty.
     */
    private ArrayList<Entity> mMapEntities = new ArrayList<>();

    @SerializedName("_links")
    private EntitiesLinks mEntitiesLinks;

    private EntitiesLinks mMapEntitiesLinks;

    @SerializedName("_attributes")
    private EntityAttributes mAttributes;

    @SerializedName("_embed")
    private RequestEmbed mEmbed;

    /**
     * Starts with an empty explore list so addEntitiesToExploreList works before any page has been
     * parsed into this object.
     */
    public Entities() {
        mEntities = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both methods, or every later field is read from the wrong bytes.
     */
    Entities(Parcel in) {
        mEntities = in.readArrayList(Entity.class.getClassLoader());
        mMapEntities = in.readArrayList(Entity.class.getClassLoader());
        mEntitiesLinks = in.readParcelable(EntitiesLinks.class.getClassLoader());
        mMapEntitiesLinks = in.readParcelable(EntitiesLinks.class.getClassLoader());
        mAttributes = in.readParcelable(EntityAttributes.class.getClassLoader());
        mEmbed = in.readParcelable(RequestEmbed.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mEntities);
        dest.writeList(mMapEntities);
        dest.writeParcelable(mEntitiesLinks, flags);
        dest.writeParcelable(mMapEntitiesLinks, flags);
        dest.writeParcelable(mAttributes, flags);
        dest.writeParcelable(mEmbed, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Entity> getEntitiesList() {
        return mEntities;
    }

    public ArrayList<Entity> getMapEntities() {
        return mMapEntities;
    }

    /**
     * Appends another page to the explore list; a null page is ignored rather than clearing the
     * list, and duplicates are not filtered.
     */
    public void addEntitiesToExploreList(ArrayList<Entity> entities) {
        if (entities != null) {
            mEntities.addAll(entities);
        }
    }

    public void addEntitiesToMap(ArrayList<Entity> entities) {
        if (entities != null) {
            mMapEntities.addAll(entities);
        }
    }

    /**
     * More pages exist while the last-page link differs from the current self link: self ending
     * page=2 with last ending page=5 gives true, and reaching page=5 gives false. With no links
     * set it returns false.
     */
    public boolean hasMoreDataToLoad() {
        return mEntitiesLinks != null && !mEntitiesLinks.getLast().equals(mEntitiesLinks.getSelf());
    }

    public boolean hasMoreMapDataToLoad() {
        return mMapEntitiesLinks != null && !mMapEntitiesLinks.getLast().equals(mMapEntitiesLinks.getSelf());
    }

    public EntitiesLinks getLinks() {
        return mEntitiesLinks;
    }

    public EntitiesLinks getMapLinks() {
        return mMapEntitiesLinks;
    }

    /**
     * Null is ignored, so a response without links keeps the previous paging state.
     */
    public void setLinks(EntitiesLinks entitiesLinks) {
        if (entitiesLinks != null) {
            mEntitiesLinks = entitiesLinks;
        }
    }

    public void setMapLinks(EntitiesLinks entitiesLinks) {
        if (entitiesLinks != null) {
            mMapEntitiesLinks = entitiesLinks;
        }
    }

    /**
     * Turns each two-character backslash-n sequence in the stories text into a real line break, so
     * one\ntwo displays on two lines; returns null when no attributes were parsed.
     */
    public String getStoriesLocale() {
        if (mAttributes != null) {
            return mAttributes.getLocale().getStories().replace("\\n", "\n");
        }
        return null;
    }

    public void setStoriesLocale(String localeStoryMessage) {
        // Does nothing when no attributes were parsed, so a later getStoriesLocale still returns
        // null.
        if (mAttributes != null) {
            mAttributes.getLocale().setStories(localeStoryMessage);
        }
    }

    public RequestEmbed getEmbed() {
        if (mEmbed != null) {
            return mEmbed;
        } else {
            return null;
        }
    }
}
