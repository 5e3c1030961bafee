/*
 * Holds 257 int constants declared in ascending name order, with all values distinct and split
 * into two runs. Most fields rise in declaration order from 2131689472 to 2131689714. Eighteen
 * fields interleaved among them take 2131689715 to 2131689732, and they also rise in declaration
 * order. Each literal static final int is a compile-time constant that Java inlines into the
 * classes reading it, so a changed number reaches callers only after they are rebuilt. No other
 * state or method exists, and callers read the fields statically.
 */
package nz.co.dradevex.sdk;

/**
 * Contains definitions of colors present in the values directory
 */
@SuppressWarnings("unused")
public final class ColorResources {

    /**
     * First by name, yet it holds 2131689715, the lowest value of the upper run, so values do not
     * start low at the top of the class; the lowest value overall belongs to
     * abc_input_method_navigation_guard a few lines down.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131689715;
    public static final int abc_background_cache_hint_selector_material_light = 2131689716;
    public static final int abc_color_highlight_material = 2131689717;
    /**
     * Holds 2131689472, the smallest value in the class and the start of the lower run; from here
     * each lower-run field adds one in declaration order, unless an upper-run field intervenes or
     * the run skips a number.
     */
    public static final int abc_input_method_navigation_guard = 2131689472;
    public static final int abc_primary_text_disable_only_material_dark = 2131689718;
    public static final int abc_primary_text_disable_only_material_light = 2131689719;
    public static final int abc_primary_text_material_dark = 2131689720;
    public static final int abc_primary_text_material_light = 2131689721;
    /**
     * This field and the three below it share a name prefix but not a run: it takes 2131689722
     * from the upper run, while its _normal, _pressed and _selected variants take 2131689473 to
     * 2131689475 from the lower one.
     */
    public static final int abc_search_url_text = 2131689722;
    public static final int abc_search_url_text_normal = 2131689473;
    public static final int abc_search_url_text_pressed = 2131689474;
    public static final int abc_search_url_text_selected = 2131689475;
    public static final int abc_secondary_text_material_dark = 2131689723;
    public static final int abc_secondary_text_material_light = 2131689724;
    /**
     * accent and its two _material variants are separate consecutive values, 2131689476 to
     * 2131689478; no field is computed from another, so each variant has to be referenced by its
     * own name.
     */
    public static final int accent = 2131689476;
    public static final int accent_material_dark = 2131689477;
    public static final int accent_material_light = 2131689478;
    public static final int activity_profile_super_text = 2131689479;
    public static final int background_floating_material_dark = 2131689480;
    public static final int background_floating_material_light = 2131689481;
    /**
     * Every field ending in _material_dark holds exactly one less than its _material_light
     * partner, e.g. background_material_dark 2131689482 and background_material_light 2131689483;
     * this holds in the upper run too, as the switch_thumb_material pair shows.
     */
    public static final int background_material_dark = 2131689482;
    public static final int background_material_light = 2131689483;
    public static final int black = 2131689484;
    public static final int bright_foreground_disabled_material_dark = 2131689485;
    public static final int bright_foreground_disabled_material_light = 2131689486;
    public static final int bright_foreground_inverse_material_dark = 2131689487;
    public static final int bright_foreground_inverse_material_light = 2131689488;
    public static final int bright_foreground_material_dark = 2131689489;
    public static final int bright_foreground_material_light = 2131689490;
    public static final int button_material_dark = 2131689491;
    public static final int button_material_light = 2131689492;
    public static final int button_other_background_color = 2131689493;
    public static final int button_other_text_color = 2131689494;
    public static final int button_primary_background_color = 2131689495;
    public static final int button_primary_text_color = 2131689496;
    public static final int cardview_dark_background = 2131689497;
    public static final int cardview_light_background = 2131689498;
    public static final int cardview_shadow_end_color = 2131689499;
    public static final int cardview_shadow_start_color = 2131689500;
    public static final int colorHighlight = 2131689501;
    public static final int com_facebook_blue = 2131689502;
    public static final int com_facebook_button_background_color = 2131689503;
    public static final int com_facebook_button_background_color_disabled = 2131689504;
    public static final int com_facebook_button_background_color_pressed = 2131689505;
    public static final int com_facebook_button_like_background_color_selected = 2131689506;
    public static final int com_facebook_button_login_silver_background_color = 2131689507;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131689508;
    public static final int com_facebook_button_send_background_color = 2131689509;
    public static final int com_facebook_button_send_background_color_pressed = 2131689510;
    public static final int com_facebook_likeboxcountview_border_color = 2131689511;
    public static final int com_facebook_likeboxcountview_text_color = 2131689512;
    public static final int com_facebook_likeview_text_color = 2131689513;
    public static final int com_facebook_share_button_text_color = 2131689514;
    public static final int common_action_bar_splitter = 2131689515;
    /**
     * This field sits in the upper run at 2131689725, while the four fields below that extend its
     * name take 2131689516 to 2131689519 from the lower run; the next three groups built the same
     * way split likewise, with their heads at 2131689726, 2131689727 and 2131689728.
     */
    public static final int common_google_signin_btn_text_dark = 2131689725;
    public static final int common_google_signin_btn_text_dark_default = 2131689516;
    public static final int common_google_signin_btn_text_dark_disabled = 2131689517;
    public static final int common_google_signin_btn_text_dark_focused = 2131689518;
    public static final int common_google_signin_btn_text_dark_pressed = 2131689519;
    public static final int common_google_signin_btn_text_light = 2131689726;
    public static final int common_google_signin_btn_text_light_default = 2131689520;
    public static final int common_google_signin_btn_text_light_disabled = 2131689521;
    public static final int common_google_signin_btn_text_light_focused = 2131689522;
    public static final int common_google_signin_btn_text_light_pressed = 2131689523;
    public static final int common_plus_signin_btn_text_dark = 2131689727;
    public static final int common_plus_signin_btn_text_dark_default = 2131689524;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131689525;
    public static final int common_plus_signin_btn_text_dark_focused = 2131689526;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131689527;
    public static final int common_plus_signin_btn_text_light = 2131689728;
    public static final int common_plus_signin_btn_text_light_default = 2131689528;
    public static final int common_plus_signin_btn_text_light_disabled = 2131689529;
    public static final int common_plus_signin_btn_text_light_focused = 2131689530;
    public static final int common_plus_signin_btn_text_light_pressed = 2131689531;
    /**
     * From here (2131689532) to nav_menu_list_item_title_text_color_unselected (2131689636), only
     * forgot_password_selector leaves the lower run, so values in this stretch rise by one per
     * field apart from that single entry.
     */
    public static final int content_presenter_default_background = 2131689532;
    public static final int content_presenter_status_bar_color = 2131689533;
    public static final int content_presenter_toolbar_color = 2131689534;
    public static final int content_presenter_toolbar_only_text_color = 2131689535;
    public static final int default_overlay_color = 2131689536;
    public static final int design_fab_shadow_end_color = 2131689537;
    public static final int design_fab_shadow_mid_color = 2131689538;
    public static final int design_fab_shadow_start_color = 2131689539;
    public static final int design_fab_stroke_end_inner_color = 2131689540;
    public static final int design_fab_stroke_end_outer_color = 2131689541;
    public static final int design_fab_stroke_top_inner_color = 2131689542;
    public static final int design_fab_stroke_top_outer_color = 2131689543;
    public static final int design_snackbar_background_color = 2131689544;
    public static final int design_textinput_error_color_dark = 2131689545;
    public static final int design_textinput_error_color_light = 2131689546;
    public static final int dim_foreground_disabled_material_dark = 2131689547;
    public static final int dim_foreground_disabled_material_light = 2131689548;
    public static final int dim_foreground_material_dark = 2131689549;
    public static final int dim_foreground_material_light = 2131689550;
    public static final int divider = 2131689551;
    public static final int edit_text_cursor_colour = 2131689552;
    public static final int entity_fab_button_color = 2131689553;
    public static final int entity_header_background_color = 2131689554;
    public static final int entity_header_text_color = 2131689555;
    public static final int entity_image_reveal = 2131689556;
    public static final int entity_parallax_tour_nav_background = 2131689557;
    public static final int entity_subtitle_color = 2131689558;
    public static final int entity_swipe_refresh_color = 2131689559;
    public static final int entity_tab_background_color = 2131689560;
    public static final int entity_tab_strip_color = 2131689561;
    public static final int entity_tab_text_color = 2131689562;
    public static final int entity_tab_text_color_unselected = 2131689563;
    public static final int entity_title_container_background_background_color = 2131689564;
    public static final int explore_map_main_content_fade_color = 2131689565;
    public static final int explore_map_nearby_list_default_background_color = 2131689566;
    public static final int facebook_color = 2131689567;
    public static final int favourite_button_background_color_checked = 2131689568;
    public static final int favourite_button_background_color_unchecked = 2131689569;
    public static final int favourite_button_color = 2131689570;
    public static final int foreground_material_dark = 2131689571;
    public static final int foreground_material_light = 2131689572;
    /**
     * Breaks the lower run between foreground_material_light (2131689572) and grey (2131689573) by
     * holding 2131689729 from the upper run.
     */
    public static final int forgot_password_selector = 2131689729;
    public static final int grey = 2131689573;
    public static final int highlighted_text_material_dark = 2131689574;
    public static final int highlighted_text_material_light = 2131689575;
    public static final int highlights_action_button_background_normal = 2131689576;
    public static final int highlights_action_button_background_pressed = 2131689577;
    public static final int highlights_action_button_border = 2131689578;
    public static final int highlights_action_button_text_normal = 2131689579;
    public static final int highlights_action_button_text_pressed = 2131689580;
    public static final int highlights_overlay_color = 2131689581;
    public static final int highlights_title_shadow_color = 2131689582;
    public static final int highlights_view_holder_container_background = 2131689583;
    public static final int hint_foreground_material_dark = 2131689584;
    public static final int hint_foreground_material_light = 2131689585;
    public static final int icons = 2131689586;
    public static final int light_grey = 2131689587;
    public static final int material_blue_grey_800 = 2131689588;
    public static final int material_blue_grey_900 = 2131689589;
    public static final int material_blue_grey_950 = 2131689590;
    public static final int material_deep_teal_200 = 2131689591;
    public static final int material_deep_teal_500 = 2131689592;
    public static final int material_grey_100 = 2131689593;
    public static final int material_grey_300 = 2131689594;
    /**
     * Names sort as text, not as numbers, so material_grey_50 follows material_grey_300 and
     * precedes material_grey_600; name order across the class follows this same
     * character-by-character rule.
     */
    public static final int material_grey_50 = 2131689595;
    public static final int material_grey_600 = 2131689596;
    public static final int material_grey_800 = 2131689597;
    public static final int material_grey_850 = 2131689598;
    public static final int material_grey_900 = 2131689599;
    public static final int media_player_actionbar_background = 2131689600;
    public static final int module_audio_duration_overlay = 2131689601;
    public static final int module_audio_image_overlay = 2131689602;
    public static final int module_audio_player_duration_progress_bar_background_color = 2131689603;
    public static final int module_audio_player_duration_progress_bar_color = 2131689604;
    public static final int module_audio_title_overlay = 2131689605;
    public static final int module_card_background = 2131689606;
    public static final int module_divider_color = 2131689607;
    public static final int module_entity_text_subtitle_color = 2131689608;
    public static final int module_entity_text_title_color = 2131689609;
    public static final int module_external_link_text_color = 2131689610;
    public static final int module_general_text_color = 2131689611;
    public static final int module_header_color = 2131689612;
    public static final int module_name_color = 2131689613;
    public static final int module_profile_tickets_ticket_date = 2131689614;
    public static final int module_profile_tickets_ticket_name = 2131689615;
    public static final int module_profile_tickets_ticket_quantity = 2131689616;
    public static final int module_register_header_text = 2131689617;
    public static final int module_register_terms_and_conditions_text = 2131689618;
    public static final int module_show_more_text_color = 2131689619;
    public static final int module_sign_in_forgot_password_text_color = 2131689620;
    public static final int module_sign_in_forgot_password_text_color_selected = 2131689621;
    public static final int module_tagging_background_color = 2131689622;
    public static final int module_tagging_list_background_color = 2131689623;
    public static final int module_tagging_normal_color = 2131689624;
    public static final int module_tagging_pressed_color = 2131689625;
    public static final int module_tour_story_text_subtitle_color = 2131689626;
    public static final int module_tour_story_text_title_color = 2131689627;
    public static final int module_video_duration_overlay = 2131689628;
    public static final int module_video_image_overlay = 2131689629;
    public static final int module_video_title_overlay = 2131689630;
    public static final int nav_bar_icon_end = 2131689631;
    public static final int nav_bar_icon_start = 2131689632;
    public static final int nav_menu_list_item_icon_color_filter = 2131689633;
    public static final int nav_menu_list_item_selector_background = 2131689634;
    public static final int nav_menu_list_item_title_text_color_selected = 2131689635;
    /**
     * The lower run skips 2131689637 between this field (2131689636) and the next one
     * (2131689638), and three more skips follow, at 2131689665, 2131689671 and 2131689673, so a
     * field's value cannot be worked out from its position.
     */
    public static final int nav_menu_list_item_title_text_color_unselected = 2131689636;
    public static final int no_location_warning_banner_background = 2131689638;
    public static final int no_location_warning_banner_text_color = 2131689639;
    public static final int on_white_ripple = 2131689640;
    public static final int past_background_color = 2131689641;
    public static final int place_autocomplete_prediction_primary_text = 2131689642;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131689643;
    public static final int place_autocomplete_prediction_secondary_text = 2131689644;
    public static final int place_autocomplete_search_hint = 2131689645;
    public static final int place_autocomplete_search_text = 2131689646;
    public static final int place_autocomplete_separator = 2131689647;
    /**
     * The twelve fields from here through primary_text_disabled_material_light take the
     * consecutive values 2131689648 to 2131689659.
     */
    public static final int primary = 2131689648;
    public static final int primary_dark = 2131689649;
    public static final int primary_dark_material_dark = 2131689650;
    public static final int primary_dark_material_light = 2131689651;
    public static final int primary_light = 2131689652;
    public static final int primary_material_dark = 2131689653;
    public static final int primary_material_light = 2131689654;
    public static final int primary_text = 2131689655;
    public static final int primary_text_default_material_dark = 2131689656;
    public static final int primary_text_default_material_light = 2131689657;
    public static final int primary_text_disabled_material_dark = 2131689658;
    public static final int primary_text_disabled_material_light = 2131689659;
    public static final int progress_bar_themed = 2131689660;
    public static final int redeemed_label_color = 2131689661;
    public static final int ripple_material_dark = 2131689662;
    public static final int ripple_material_light = 2131689663;
    public static final int ripple_selector_themed = 2131689664;
    public static final int secondary_text = 2131689666;
    public static final int secondary_text_default_material_dark = 2131689667;
    public static final int secondary_text_default_material_light = 2131689668;
    public static final int secondary_text_disabled_material_dark = 2131689669;
    public static final int secondary_text_disabled_material_light = 2131689670;
    public static final int splash_no_connection_popup_text_color = 2131689672;
    /**
     * Holds 2131689730 from the upper run and sits between two lower-run fields holding 2131689672
     * above and 2131689674 below, so the neighbours of an upper-run field are not numerically
     * adjacent to it.
     */
    public static final int splash_no_location_skip_step_selector = 2131689730;
    public static final int switch_thumb_disabled_material_dark = 2131689674;
    public static final int switch_thumb_disabled_material_light = 2131689675;
    /**
     * This field and the next one close the upper run at 2131689731 and 2131689732, the two
     * highest values in the class, while the disabled and normal variants around them stay in the
     * lower run.
     */
    public static final int switch_thumb_material_dark = 2131689731;
    public static final int switch_thumb_material_light = 2131689732;
    public static final int switch_thumb_normal_material_dark = 2131689676;
    public static final int switch_thumb_normal_material_light = 2131689677;
    public static final int text_hint_color = 2131689678;
    public static final int theme_black = 2131689679;
    public static final int theme_primary = 2131689680;
    public static final int theme_primary_dark = 2131689681;
    public static final int tk_map_floor_spinner_background = 2131689682;
    public static final int tk_map_floor_spinner_text = 2131689683;
    public static final int tk_map_point_of_interest_view_title = 2131689684;
    public static final int tk_primary_theme_colour = 2131689685;
    public static final int tk_wayfinding_header_view_primary_text = 2131689686;
    public static final int tk_wayfinding_header_view_secondary_text = 2131689687;
    public static final int tk_wayfinding_line_colour = 2131689688;
    public static final int tk_wayfinding_nav_controls_view_background = 2131689689;
    public static final int tk_wayfinding_nav_controls_view_button_background_off = 2131689690;
    public static final int tk_wayfinding_nav_controls_view_button_background_on = 2131689691;
    public static final int tk_wayfinding_nav_controls_view_title_text = 2131689692;
    public static final int toolbar_styled_background_color = 2131689693;
    public static final int toolbar_styled_text_color = 2131689694;
    public static final int tours_landing_module_option_2_text_color = 2131689695;
    public static final int tours_prev_next_text_color = 2131689696;
    public static final int tours_story_number_text_color = 2131689697;
    public static final int tours_story_number_text_color_option_2 = 2131689698;
    public static final int tours_story_side_circle_large_color_option_2 = 2131689699;
    public static final int transparent = 2131689700;
    public static final int transparent_green = 2131689701;
    public static final int transparent_grey_20 = 2131689702;
    public static final int transparent_white = 2131689703;
    public static final int trice_local_notification_background = 2131689704;
    public static final int welcome_popup_background = 2131689705;
    public static final int welcome_popup_close_button_background = 2131689706;
    public static final int welcome_popup_close_button_background_selected = 2131689707;
    public static final int welcome_popup_list_item_background_default = 2131689708;
    public static final int welcome_popup_list_item_background_selected = 2131689709;
    public static final int welcome_popup_list_item_title = 2131689710;
    public static final int welcome_popup_loading_panel = 2131689711;
    public static final int welcome_popup_main_title = 2131689712;
    public static final int welcome_popup_subtitle = 2131689713;
    /**
     * Holds 2131689714, the top of the lower run, so any value above it belongs to one of the
     * eighteen upper-run fields; no value here falls in the ranges used by AnimationResources,
     * BooleanResources or RawResources.
     */
    public static final int white = 2131689714;
}
