/*
 * Holds the objects under an entity's _embed key: an organization type, a parent entity parsed
 * from the organization key, and a tag list. It carries them across parcels. Entity reads icons
 * from the organization type, returns the parent through getEmbededParent and filters the tag list
 * in place.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.dradevex.sdk.models.OrganizationType;
import nz.co.dradevex.sdk.models.tags.Tag;

public class EntityEmbed implements Parcelable {

    public static final Parcelable.Creator<EntityEmbed> CREATOR = new EntityEmbedCreator();

    @SerializedName("organization_type")
    private OrganizationType mOrganizationType;

    @SerializedName("organization")
    private Entity mEmbededParent;

    @SerializedName("tags")
    private ArrayList<Tag> mTags;

    public EntityEmbed() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mOrganizationType, flags);
        dest.writeParcelable(mEmbededParent, flags);
        // Tags are written with writeList and come back through readArrayList using the Tag class
        // loader, keeping their order.
        dest.writeList(mTags);
    }

    EntityEmbed(Parcel in) {
        mOrganizationType = in.readParcelable(OrganizationType.class.getClassLoader());
        // The parent is a full Entity that can hold its own embed, so nested parents are read
        // recursively.
        mEmbededParent = in.readParcelable(Entity.class.getClassLoader());
        mTags = in.readArrayList(Tag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OrganizationType getOrganizationType() {
        return mOrganizationType;
    }

    public Entity getEmbededParent() {
        return mEmbededParent;
    }

    public void setEmbedParent(Entity parentEntity) {
        this.mEmbededParent = parentEntity;
    }

    public ArrayList<Tag> getTags() {
        return mTags;
    }
}
