/*
 * Re-exports six drawable resource ids under the same names as their R.drawable fields, so other
 * code can read them from nz.co.dradevex.sdk.DrawableIds instead of R.
 */
package nz.co.dradevex.sdk;

/**
 * The drawable ids that the SDK's views set from code.
 */
public final class DrawableIds {
    public static final int module_text_horizontal_rule = R.drawable.module_text_horizontal_rule;
    public static final int panorama_menu_logo = R.drawable.panorama_menu_logo;
    public static final int panorama_startup_logo = R.drawable.panorama_startup_logo;
    public static final int ripple_selector = R.drawable.ripple_selector;
    public static final int ripple_selector_on_themed_color = R.drawable.ripple_selector_on_themed_color;
    public static final int tile_homepage_title_icon = R.drawable.tile_homepage_title_icon;
}
