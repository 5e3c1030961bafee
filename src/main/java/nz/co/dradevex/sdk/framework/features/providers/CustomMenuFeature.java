package nz.co.dradevex.sdk.framework.features.providers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;

/**
 * Describes a custom menu entry: its display text, images and URL, the item count bounds, groups,
 * properties, tags, resources and arguments.
 */
public interface CustomMenuFeature {
    String getKey();
    Drawable getPlaceholderImage();

    int getMaxItems();
    int getMinItems();

    Map<String, CustomGroup> getCustomGroups();
    Map<String, String> getProperties();
    List<String> getTags();
    List<Integer> getResourceIds();

    Bundle getArguments();

    String getUrl();
    String getIconUrl();

    String getTitle();
    String getSubtitle();
    String getDescription();
    String getImageUrl();
    String getHeaderText();
    String getFooterText();
}
