/*
 * Describes the app's custom navigation menu to the SDK: item uids, icons and colours, entity
 * URLs, external links, a custom Tour group and homepage arguments. Most values are read from
 * string and array resources each time they are asked for; only the session's base URL is captured
 * at construction. Every method that returns a list, map or Bundle builds a new one on each call.
 */
package nz.co.dradevex.experienceseattle.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.dradevex.experienceseattle.R;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroupFilterAndDisplay;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroupType;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class MenuConfig implements CustomMenuFeature {

    private final ResourceProvider resources;
    private final String baseUrl;
    private final Context context;

    public MenuConfig(final AuthSession session, final ResourceProvider resources,
                      final Context context) {
        // The base URL is read once, so later changes in the session are not seen by this
        // instance; MenuConfigFactory builds a new MenuConfig for each request.
        this.baseUrl = session.getBaseUrl();
        this.resources = resources;
        this.context = context;
    }

    @Override
    public List<String> getMenuItemUids() {
        // Arrays.asList wraps the resource array in a fixed-size list, so callers can replace
        // entries but cannot add or remove them.
        return Arrays.asList(resources.getStringArray(R.array.menu_item_uids));
    }

    @Override
    public String getStoryUrl() {
        // No separator is added after baseUrl, so the base URL supplies any trailing slash; for
        // example, base "B/" and groups uid "g" give "B/entity/exhibit/g/story".
        return baseUrl + "entity/exhibit/" + resources.getString(R.string.menu_uid_groups) + "/story";
    }

    @Override
    public String getOrganizationUrl() {
        return baseUrl + "entity/organization/"+ resources.getString(R.string.menu_uid_base_organization);
    }

    @Override
    public String getBuildingUrl() {
        // Gives the organization URL from getOrganizationUrl with "/building" appended.
        return baseUrl + "entity/organization/"+ resources.getString(R.string.menu_uid_base_organization) + "/building";
    }

    @Override
    public String getSeeAllUid() {
        // Reads the same resource as getAllItemsUid, so both methods return the same uid.
        return resources.getString(R.string.menu_uid_see_it_all);
    }

    @Override
    public Bundle getHomepageArgs() {
        final Bundle args = new Bundle();
        args.putBoolean("custom_group_override", false);
        // FragmentType is stored as a Serializable, so readers must fetch it with getSerializable
        // under the same key.
        args.putSerializable("fragment_type", FragmentType.TileHomepage);
        args.putBoolean("is_menu_item", true);
        return args;
    }

    @Override
    public String getMapsUid() {
        return resources.getString(R.string.menu_uid_maps);
    }

    @Override
    public String getExploreMapUid() {
        return "";
    }

    @Override
    public String getAllItemsUid() {
        return resources.getString(R.string.menu_uid_see_it_all);
    }

    @Override
    public String getPanoramaUid() {
        return resources.getString(R.string.menu_uid_panorama);
    }

    @Override
    public String getMyAccountUid() {
        return null;
    }

    /**
     * A new map on every call, holding one Tour group keyed by the same string used as its uid.
     */
    @Override
    public Map<String, CustomGroup> getCustomGroups() {
        Map<String, CustomGroup> customGroups = new HashMap<>();
        CustomGroup customGroup = new CustomGroup(CustomGroupType.Tour);
        customGroup.setUid(resources.getString(R.string.menu_uid_tours));
        // The filter pairs the itineraries type string with its display name; both come from
        // resources.
        customGroup.addFilter(new CustomGroupFilterAndDisplay(resources.getString(R.string.custom_group_type_itineraries),resources.getString(R.string.custom_group_type_itineraries_name)));
        customGroups.put(resources.getString(R.string.menu_uid_tours), customGroup);
        return customGroups;

    }

    @Override
    public Map<String, String> getExternalUrls() {
        Map<String, String> urls = new HashMap<>();
        // Keys are menu uids and values are their external URLs; if the two uid resources were
        // equal, the second put would replace the first and the map would hold one entry.
        urls.put(resources.getString(R.string.menu_uid_tickets), resources.getString(R.string.buy_tickets_url));
        urls.put(resources.getString(R.string.menu_uid_photos), resources.getString(R.string.photos_url));
        return urls;
    }

    @Override
    public Drawable getNavIcon() {
        return context.getResources().getDrawable(R.mipmap.ic_nav_menu);
    }

    @Override
    public List<Integer> getMenuIcons() {
        // Eight icon resource ids in a fixed order; Arrays.asList makes the list fixed-size.
        return Arrays.asList(R.mipmap.home, R.mipmap.tours, R.mipmap.tickets, R.mipmap.deals, R.mipmap.maps, R.mipmap.panorama, R.mipmap.camera_icon, R.mipmap.likes);
    }

    @Override
    public int getIconTint() {
        // Returns a colour resource id, not a resolved colour value, and getTextColor does the
        // same; the caller must resolve it.
        return R.color.nav_menu_list_item_icon_color_filter;
    }

    @Override
    public int getTextColor() {
        return R.color.white;
    }
}
