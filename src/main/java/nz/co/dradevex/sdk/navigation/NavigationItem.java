package nz.co.dradevex.sdk.navigation;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Holds a navigation entry's title, icon, target page and an optional badge. Title and icon are
 * returned as empty strings when unset, while the page and badge are returned exactly as stored,
 * including null.
 */
public class NavigationItem {
    private String title;
    private String icon;
    private PageType page;
    private String badge;

    public NavigationItem(String title, String icon, PageType page) {
        this.title = title;
        this.icon = icon;
        this.page = page;
    }

    public String getTitle() {
        // Always returns a non-null title, with null turned into an empty string.
        return DateTimeUtils.nullToEmpty(title);
    }

    public String getIcon() {
        return DateTimeUtils.nullToEmpty(icon);
    }

    public PageType getPage() {
        return page;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getBadge() {
        // Not normalised, so this returns null until setBadge is called with a value.
        return badge;
    }
}
