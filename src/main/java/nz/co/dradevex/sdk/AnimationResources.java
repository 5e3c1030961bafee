/*
 * Holds 38 int constants whose values climb by exactly one in declaration order, from 2131034112
 * to 2131034149, with no value repeated. Each field is static final with a literal initializer, so
 * it is a compile-time constant that Java copies into every class that reads it. A changed number
 * therefore reaches callers only after they are recompiled. The class keeps no other state and has
 * no methods, so callers read the fields statically.
 */
package nz.co.dradevex.sdk;

/**
 * Contains definitions of animations present in the animation directory
 */
@SuppressWarnings("unused")
public final class AnimationResources {

    /**
     * Lowest value in the class; each later field adds one, so a field's value is 2131034112 plus
     * its position counted from zero, e.g. abc_fade_out at position one holds 2131034113.
     */
    public static final int abc_fade_in = 2131034112;
    public static final int abc_fade_out = 2131034113;
    public static final int abc_grow_fade_in_from_bottom = 2131034114;
    public static final int abc_popup_enter = 2131034115;
    public static final int abc_popup_exit = 2131034116;
    public static final int abc_shrink_fade_out_from_bottom = 2131034117;
    public static final int abc_slide_in_bottom = 2131034118;
    public static final int abc_slide_in_top = 2131034119;
    public static final int abc_slide_out_bottom = 2131034120;
    public static final int abc_slide_out_top = 2131034121;
    public static final int content_presenter_content_container_slide_in = 2131034122;
    public static final int design_bottom_sheet_slide_in = 2131034123;
    public static final int design_bottom_sheet_slide_out = 2131034124;
    public static final int design_fab_in = 2131034125;
    public static final int design_fab_out = 2131034126;
    public static final int design_snackbar_in = 2131034127;
    public static final int design_snackbar_out = 2131034128;
    public static final int fade_out = 2131034129;
    public static final int fragment_content_enter = 2131034130;
    public static final int fragment_content_exit = 2131034131;
    public static final int fragment_fade_in = 2131034132;
    public static final int fragment_fade_out = 2131034133;
    public static final int grid_layout_adapter_entry = 2131034134;
    public static final int grow_in = 2131034135;
    public static final int grow_in_fab_button = 2131034136;
    public static final int grow_out_fab_button = 2131034137;
    public static final int module_image_full_screen_views_fade_in = 2131034138;
    public static final int module_image_full_screen_views_fade_out = 2131034139;
    public static final int nothing = 2131034140;
    public static final int rotate_360 = 2131034141;
    public static final int slide_in_up = 2131034142;
    public static final int slide_out_down = 2131034143;
    public static final int splash_modal_grow_in = 2131034144;
    public static final int splash_modal_grow_out = 2131034145;
    public static final int splash_permissions_slide_down = 2131034146;
    public static final int splash_permissions_slide_up = 2131034147;
    public static final int tour_slide_in_from_left = 2131034148;
    /**
     * Highest value, 2131034112 plus 37; a field added after it continues the unbroken run only if
     * it takes 2131034150.
     */
    public static final int tour_slide_in_from_right = 2131034149;

}
