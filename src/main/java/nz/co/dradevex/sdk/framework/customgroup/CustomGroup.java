/*
 * Models a group of filters: an ordered list of filter and display pairs, a uid and a
 * CustomGroupType, which it carries across Android Parcels. Filters are added one at a time, and
 * the queries read them in insertion order, either taking the first value or searching
 * case-insensitively for highlights. The story URL joins the base URL of the SDK-wide HTTP client
 * with the exhibit id.
 */
package nz.co.dradevex.sdk.framework.customgroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

@SuppressWarnings({"unused", "deprecation"})
public class CustomGroup implements Parcelable {

    private List<CustomGroupFilterAndDisplay> filters;
    private String uid;
    private String exhibitId;

    private CustomGroupType type;

    public CustomGroup(CustomGroupType type) {
        this.type = type;
        filters = new ArrayList<>();
    }

    // Returns the live list rather than a copy, so additions or removals made by callers change
    // this group.
    public List<CustomGroupFilterAndDisplay> getFilters() {
        return filters;
    }

    // An empty list gives null. Otherwise the result is the first added filter's value, which may
    // itself be null.
    public String getFirstFilterValue() {
        return (filters.size() > 0) ? filters.get(0).getFilterValue() : null;
    }

    public boolean isBasic() {
        return type == CustomGroupType.Basic;
    }

    public boolean hasHighlights() {
        return containsFilterValue("highlights");
    }

    public void addFilter(CustomGroupFilterAndDisplay filter) {
        filters.add(filter);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public CustomGroupType getType() {
        return type;
    }

    public String getStoryUrl() {
        return SdkApplication.getComponent().getHttpClient().getBaseUrl() + "entity/exhibit/" + exhibitId + "/story";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The write order (filters, uid, type) must match the read order in the Parcel constructor.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(filters);
        out.writeString(uid);
        out.writeSerializable(type);
    }

    public static final Creator<CustomGroup> CREATOR = new CustomGroupCreator();

    CustomGroup(Parcel in) {
        // The class loader lets the list entries be rebuilt as CustomGroupFilterAndDisplay
        // objects.
        filters = in.readArrayList(CustomGroupFilterAndDisplay.class.getClassLoader());
        uid = in.readString();
        type = (CustomGroupType) in.readSerializable();
    }

    // equalsIgnoreCase is called on the fixed argument, so a null filter value counts as no match.
    // For example, HIGHLIGHTS matches highlights.
    private boolean containsFilterValue(String filterValue) {

        for (CustomGroupFilterAndDisplay filter : getFilters()) {
            if (filterValue.equalsIgnoreCase(filter.getFilterValue())) {
                return true;
            }
        }
        return false;
    }
}
