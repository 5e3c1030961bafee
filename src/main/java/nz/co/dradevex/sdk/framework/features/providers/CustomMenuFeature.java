package nz.co.dradevex.sdk.framework.features.providers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;

/**
 * Describes the app's custom menu: its entries, the URLs of the entities, parent and buildings it
 * loads, the special entries, custom groups, external URLs, icons and colours.
 */
public interface CustomMenuFeature {
    List<String> getMenuItemUids();

    String getStoryUrl();
    String getOrganizationUrl();
    String getBuildingUrl();

    String getSeeAllUid();
    Bundle getHomepageArgs();
    String getMapsUid();
    String getExploreMapUid();
    String getAllItemsUid();
    String getPanoramaUid();
    String getMyAccountUid();

    Map<String, CustomGroup> getCustomGroups();
    Map<String, String> getExternalUrls();

    Drawable getNavIcon();
    List<Integer> getMenuIcons();
    int getIconTint();
    int getTextColor();
}
