/*
 * Maps 276 names to fixed int values inside one final class that has no methods and no state
 * beyond these constants. Each field is a public static final int set from a literal, so each is a
 * compile-time constant that Java copies into any class that reads it. Callers refer to an entry
 * only by its name; nothing here looks a value up, checks it or converts it. Values range from
 * 2131427328 to 2131427605, and they are not assigned in the order the names are listed.
 */
package nz.co.dradevex.sdk;

/**
 * Marked final so it can't be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 */
public final class DimensionIds {
  /**
   * Because it is set from a literal, this field, like every other here, may serve as a switch
   * case label. A changed value reaches a class that reads it only once that class is recompiled,
   * whereas a rename breaks every caller still using the old name at compile time.
   */
  public static final int abc_action_bar_content_inset_material = 2131427341;
  /**
   * Fields are listed in name order, not value order: this one holds 2131427329 while the one
   * above holds 2131427341, so no code should assume that a later field carries a larger number.
   */
  public static final int abc_action_bar_default_height_material = 2131427329;
  public static final int abc_action_bar_default_padding_end_material = 2131427342;
  public static final int abc_action_bar_default_padding_start_material = 2131427343;
  /**
   * This field and the next two take 2131427353 to 2131427355, and the one after takes 2131427356.
   * That closes a scattered low block from 2131427328 to 2131427356 in which each number is held
   * by exactly one field, whose name starts with either abc_ or design_.
   */
  public static final int abc_action_bar_icon_vertical_padding_material = 2131427353;
  public static final int abc_action_bar_overflow_padding_end_material = 2131427354;
  public static final int abc_action_bar_overflow_padding_start_material = 2131427355;
  /**
   * Holds the low-block number 2131427330. The numbers 2131427328 to 2131427330 belong to fields
   * spread far apart in the listing.
   */
  public static final int abc_action_bar_progress_bar_size = 2131427330;
  public static final int abc_action_bar_stacked_max_height = 2131427356;
  /**
   * Start of the main run: from 2131427357 upward, each field takes the next number in listing
   * order. The run skips over fields that hold low-block numbers and has two single gaps further
   * on.
   */
  public static final int abc_action_bar_stacked_tab_max_width = 2131427357;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427358;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131427359;
  public static final int abc_action_button_min_height_material = 2131427360;
  public static final int abc_action_button_min_width_material = 2131427361;
  public static final int abc_action_button_min_width_overflow_material = 2131427362;
  /**
   * Holds 2131427328, the smallest number in the class, although it is the sixteenth field listed.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131427328;
  public static final int abc_button_inset_horizontal_material = 2131427363;
  public static final int abc_button_inset_vertical_material = 2131427364;
  public static final int abc_button_padding_horizontal_material = 2131427365;
  public static final int abc_button_padding_vertical_material = 2131427366;
  /**
   * Holds 2131427333 from the low block. The four dialog fields a few lines below continue it with
   * 2131427334 to 2131427337, while the fields between them carry main-run numbers from 2131427363
   * on.
   */
  public static final int abc_config_prefDialogWidth = 2131427333;
  public static final int abc_control_corner_material = 2131427367;
  public static final int abc_control_inset_material = 2131427368;
  public static final int abc_control_padding_material = 2131427369;
  public static final int abc_dialog_fixed_height_major = 2131427334;
  public static final int abc_dialog_fixed_height_minor = 2131427335;
  public static final int abc_dialog_fixed_width_major = 2131427336;
  public static final int abc_dialog_fixed_width_minor = 2131427337;
  public static final int abc_dialog_list_padding_vertical_material = 2131427370;
  public static final int abc_dialog_min_width_major = 2131427338;
  public static final int abc_dialog_min_width_minor = 2131427339;
  public static final int abc_dialog_padding_material = 2131427371;
  public static final int abc_dialog_padding_top_material = 2131427372;
  /**
   * Like every field here, it is only an int key, 2131427373; nothing stored in this class is a
   * fraction, whatever a name may hint.
   */
  public static final int abc_disabled_alpha_material_dark = 2131427373;
  public static final int abc_disabled_alpha_material_light = 2131427374;
  public static final int abc_dropdownitem_icon_width = 2131427375;
  public static final int abc_dropdownitem_text_padding_left = 2131427376;
  public static final int abc_dropdownitem_text_padding_right = 2131427377;
  public static final int abc_edit_text_inset_bottom_material = 2131427378;
  public static final int abc_edit_text_inset_horizontal_material = 2131427379;
  public static final int abc_edit_text_inset_top_material = 2131427380;
  public static final int abc_floating_window_z = 2131427381;
  public static final int abc_list_item_padding_horizontal_material = 2131427382;
  public static final int abc_panel_menu_list_width = 2131427383;
  public static final int abc_search_view_preferred_width = 2131427384;
  /**
   * Holds the low-block number 2131427340 between fields holding 2131427384 and 2131427385,
   * another case where neighbours in the listing are far apart in value.
   */
  public static final int abc_search_view_text_min_width = 2131427340;
  public static final int abc_seekbar_track_background_height_material = 2131427385;
  public static final int abc_seekbar_track_progress_height_material = 2131427386;
  public static final int abc_select_dialog_padding_start_material = 2131427387;
  /**
   * Another low-block number, 2131427352, placed between fields holding 2131427387 and 2131427388;
   * the main run simply continues past it.
   */
  public static final int abc_switch_padding = 2131427352;
  public static final int abc_text_size_body_1_material = 2131427388;
  public static final int abc_text_size_body_2_material = 2131427389;
  public static final int abc_text_size_button_material = 2131427390;
  public static final int abc_text_size_caption_material = 2131427391;
  public static final int abc_text_size_display_1_material = 2131427392;
  public static final int abc_text_size_display_2_material = 2131427393;
  public static final int abc_text_size_display_3_material = 2131427394;
  public static final int abc_text_size_display_4_material = 2131427395;
  public static final int abc_text_size_headline_material = 2131427396;
  public static final int abc_text_size_large_material = 2131427397;
  public static final int abc_text_size_medium_material = 2131427398;
  public static final int abc_text_size_menu_material = 2131427399;
  public static final int abc_text_size_small_material = 2131427400;
  public static final int abc_text_size_subhead_material = 2131427401;
  /**
   * This field and the title field two lines down hold 2131427331 and 2131427332, while the field
   * between them holds 2131427402, so two adjacent numbers can be listed apart.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 2131427331;
  public static final int abc_text_size_title_material = 2131427402;
  public static final int abc_text_size_title_material_toolbar = 2131427332;
  /**
   * First field after the abc_ names; its 2131427403 follows directly from the 2131427402 held by
   * the last main-run abc_ field.
   */
  public static final int activity_view_tickets_ticket_image_size = 2131427403;
  public static final int button_height = 2131427404;
  public static final int button_text_size = 2131427405;
  public static final int cardview_compat_inset_shadow = 2131427406;
  public static final int cardview_default_elevation = 2131427407;
  public static final int cardview_default_radius = 2131427408;
  /**
   * The com_facebook_ fields run without interruption from 2131427409 here to 2131427427 at the
   * tooltip padding, one number per field.
   */
  public static final int com_facebook_likeboxcountview_border_radius = 2131427409;
  public static final int com_facebook_likeboxcountview_border_width = 2131427410;
  public static final int com_facebook_likeboxcountview_caret_height = 2131427411;
  public static final int com_facebook_likeboxcountview_caret_width = 2131427412;
  public static final int com_facebook_likeboxcountview_text_padding = 2131427413;
  public static final int com_facebook_likeboxcountview_text_size = 2131427414;
  public static final int com_facebook_likeview_edge_padding = 2131427415;
  public static final int com_facebook_likeview_internal_padding = 2131427416;
  public static final int com_facebook_likeview_text_size = 2131427417;
  public static final int com_facebook_profilepictureview_preset_size_large = 2131427418;
  public static final int com_facebook_profilepictureview_preset_size_normal = 2131427419;
  public static final int com_facebook_profilepictureview_preset_size_small = 2131427420;
  public static final int com_facebook_share_button_compound_drawable_padding = 2131427421;
  public static final int com_facebook_share_button_padding_bottom = 2131427422;
  public static final int com_facebook_share_button_padding_left = 2131427423;
  public static final int com_facebook_share_button_padding_right = 2131427424;
  public static final int com_facebook_share_button_padding_top = 2131427425;
  public static final int com_facebook_share_button_text_size = 2131427426;
  public static final int com_facebook_tooltip_horizontal_padding = 2131427427;
  /**
   * Ten content_presenter_ fields follow, holding 2131427428 through 2131427437 in listing order.
   */
  public static final int content_presenter_circular_image_size = 2131427428;
  public static final int content_presenter_floating_action_button_scroll_trigger = 2131427429;
  public static final int content_presenter_host_tab_height = 2131427430;
  public static final int content_presenter_host_tab_indicator_height = 2131427431;
  public static final int content_presenter_listview_item_height = 2131427432;
  public static final int content_presenter_listview_padding = 2131427433;
  public static final int content_presenter_scrolling_image_header_click_threshold = 2131427434;
  public static final int content_presenter_scrolling_image_header_toolbar_threshold = 2131427435;
  public static final int content_presenter_scrolling_image_header_view_height = 2131427436;
  public static final int content_presenter_viewholder_side_padding = 2131427437;
  /**
   * The design_ fields are split across both blocks: eight of them hold low-block numbers
   * 2131427344 to 2131427351, and the rest take main-run numbers from 2131427438 to 2131427458.
   */
  public static final int design_appbar_elevation = 2131427438;
  public static final int design_bottom_sheet_modal_elevation = 2131427439;
  public static final int design_bottom_sheet_modal_peek_height = 2131427440;
  public static final int design_fab_border_width = 2131427441;
  public static final int design_fab_elevation = 2131427442;
  public static final int design_fab_image_size = 2131427443;
  public static final int design_fab_size_mini = 2131427444;
  public static final int design_fab_size_normal = 2131427445;
  public static final int design_fab_translation_z_pressed = 2131427446;
  public static final int design_navigation_elevation = 2131427447;
  public static final int design_navigation_icon_padding = 2131427448;
  public static final int design_navigation_icon_size = 2131427449;
  /**
   * Holds 2131427344 while the fields above and below hold 2131427449 and 2131427450. A new entry
   * given its neighbour's number plus one would therefore duplicate the field that follows.
   */
  public static final int design_navigation_max_width = 2131427344;
  public static final int design_navigation_padding_bottom = 2131427450;
  public static final int design_navigation_separator_vertical_padding = 2131427451;
  public static final int design_snackbar_action_inline_max_width = 2131427345;
  public static final int design_snackbar_background_corner_radius = 2131427346;
  public static final int design_snackbar_elevation = 2131427452;
  public static final int design_snackbar_extra_spacing_horizontal = 2131427347;
  public static final int design_snackbar_max_width = 2131427348;
  public static final int design_snackbar_min_width = 2131427349;
  public static final int design_snackbar_padding_horizontal = 2131427453;
  public static final int design_snackbar_padding_vertical = 2131427454;
  /**
   * Holds 2131427350 from the low block between fields holding 2131427454 and 2131427455; the
   * scrollable tab width three lines down does the same with 2131427351.
   */
  public static final int design_snackbar_padding_vertical_2lines = 2131427350;
  public static final int design_snackbar_text_size = 2131427455;
  public static final int design_tab_max_width = 2131427456;
  public static final int design_tab_scrollable_min_width = 2131427351;
  public static final int design_tab_text_size = 2131427457;
  public static final int design_tab_text_size_2line = 2131427458;
  /**
   * Shares its name, minus the abc_ prefix, with an earlier field that holds 2131427373. This one
   * holds 2131427459, so the two are distinct entries, and swapping them changes which number a
   * caller passes.
   */
  public static final int disabled_alpha_material_dark = 2131427459;
  public static final int disabled_alpha_material_light = 2131427460;
  /**
   * These two entity_ fields hold 2131427461 and 2131427462; from here on, numbers keep rising by
   * one per field up to the first gap.
   */
  public static final int entity_tabs_text_size = 2131427461;
  public static final int entity_tour_nav_height = 2131427462;
  public static final int explore_map_anchor_point = 2131427463;
  public static final int explore_map_nearby_list_poi_height = 2131427464;
  public static final int explore_map_nearby_list_poi_height_with_padding = 2131427465;
  public static final int explore_map_nearby_list_poi_image_rounded_corner_radius = 2131427466;
  public static final int explore_map_nearby_list_poi_subtitle_size = 2131427467;
  public static final int explore_map_nearby_list_poi_title_size = 2131427468;
  public static final int explore_map_nearby_list_poi_titles_container_padding_bottom = 2131427469;
  public static final int explore_map_nearby_list_poi_titles_container_padding_sides = 2131427470;
  /**
   * A field named fab_elevation lives in IntegerIds with 2131558412, outside this class's range;
   * similar names across the two classes do not share numbers.
   */
  public static final int fab_size = 2131427471;
  public static final int font_module_heading_line_spacing = 2131427472;
  public static final int highlight_alpha_material_colored = 2131427473;
  public static final int highlight_alpha_material_dark = 2131427474;
  public static final int highlight_alpha_material_light = 2131427475;
  /**
   * The nineteen highlights_ fields hold 2131427476 through 2131427494 in listing order.
   */
  public static final int highlights_action_button_card_view_content_padding = 2131427476;
  public static final int highlights_action_button_card_view_corner_radius = 2131427477;
  public static final int highlights_action_button_card_view_elevation = 2131427478;
  public static final int highlights_action_button_half_height = 2131427479;
  public static final int highlights_action_button_height = 2131427480;
  public static final int highlights_action_button_text_margin_top = 2131427481;
  public static final int highlights_action_button_text_size = 2131427482;
  public static final int highlights_action_button_width = 2131427483;
  public static final int highlights_content_container_padding_bottom = 2131427484;
  public static final int highlights_content_container_padding_left = 2131427485;
  public static final int highlights_content_container_padding_right = 2131427486;
  public static final int highlights_content_container_padding_top = 2131427487;
  public static final int highlights_image_corner_radius = 2131427488;
  public static final int highlights_listview_top_padding = 2131427489;
  public static final int highlights_title_font_size = 2131427490;
  public static final int highlights_viewholder_content_padding = 2131427491;
  public static final int highlights_viewholder_elevation = 2131427492;
  public static final int highlights_viewholder_height = 2131427493;
  public static final int highlights_viewholder_top_margin_adjustment = 2131427494;
  public static final int image_header_size = 2131427495;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427496;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131427497;
  public static final int item_touch_helper_swipe_escape_velocity = 2131427498;
  /**
   * A positive int in the same run as its neighbours, 2131427499, declared exactly like every
   * other entry in this class.
   */
  public static final int match_parent = 2131427499;
  /**
   * The module_ fields continue the run from 2131427500 upward; the first gap falls among the
   * module_header_ entries below.
   */
  public static final int module_audio_padding = 2131427500;
  public static final int module_audio_player_notification_view_height = 2131427501;
  public static final int module_audio_player_notification_view_margins = 2131427502;
  public static final int module_audio_player_notification_view_shadow_height = 2131427503;
  public static final int module_audio_player_title_text_size = 2131427504;
  public static final int module_audio_rounded_corner_radius = 2131427505;
  public static final int module_audio_text_overlay_size = 2131427506;
  public static final int module_card_corner_radius = 2131427507;
  public static final int module_card_elevation = 2131427508;
  public static final int module_card_inner_layout_padding = 2131427509;
  public static final int module_card_inner_layout_padding_tickets = 2131427510;
  public static final int module_entity_subtitle_text_size = 2131427511;
  public static final int module_entity_title_text_size = 2131427512;
  public static final int module_general_text_size = 2131427513;
  public static final int module_header_header_bottom_margin_half = 2131427514;
  public static final int module_header_header_container_top_margin_half = 2131427515;
  public static final int module_header_header_text_size = 2131427516;
  /**
   * Numbers jump from 2131427516 on the previous field to 2131427518 here, and no field holds
   * 2131427517. The numbering therefore has holes, and the field count can't be worked out from
   * the lowest and highest values.
   */
  public static final int module_header_root_bottom_padding_half = 2131427518;
  public static final int module_header_title_text_size = 2131427519;
  public static final int module_image_detail_fragment_margin = 2131427520;
  public static final int module_image_gallery_spacing = 2131427521;
  public static final int module_image_padding = 2131427522;
  public static final int module_image_rounded_corner_radius = 2131427523;
  public static final int module_link_entity_row_text_header_size = 2131427524;
  public static final int module_link_entity_row_text_sub_header_size = 2131427525;
  public static final int module_link_rounded_corner_radius = 2131427526;
  public static final int module_location_address_and_directions_text_size = 2131427527;
  public static final int module_location_rounded_corner_radius = 2131427528;
  public static final int module_my_favourites_rounded_corner_radius = 2131427529;
  public static final int module_progress_bar_size_small = 2131427530;
  public static final int module_register_edit_text_size = 2131427531;
  public static final int module_register_header_text_size = 2131427532;
  public static final int module_rounded_corner_radius = 2131427533;
  public static final int module_show_more_text_size = 2131427534;
  public static final int module_sign_in_button_text_size = 2131427535;
  public static final int module_sign_in_edit_text_size = 2131427536;
  public static final int module_sign_in_header_text_size = 2131427537;
  public static final int module_text_expand_left_right_padding = 2131427538;
  public static final int module_thumbnail_padding = 2131427539;
  public static final int module_tour_header_size = 2131427540;
  public static final int module_tour_rounded_corner_radius = 2131427541;
  public static final int module_tour_story_header_size = 2131427542;
  public static final int module_tour_story_rounded_corner_radius = 2131427543;
  public static final int module_tour_story_sub_header_size = 2131427544;
  public static final int module_tour_subtitle_text_size = 2131427545;
  public static final int module_video_padding = 2131427546;
  public static final int module_video_rounded_corner_radius = 2131427547;
  public static final int module_video_text_overlay_size = 2131427548;
  /**
   * Seven nav_menu_ fields hold 2131427549 through 2131427555.
   */
  public static final int nav_menu_header_image_padding = 2131427549;
  public static final int nav_menu_header_image_top_margin = 2131427550;
  public static final int nav_menu_list_item_cell_top_and_bottom_padding = 2131427551;
  public static final int nav_menu_list_item_selected_icon_height = 2131427552;
  public static final int nav_menu_list_item_selected_icon_width = 2131427553;
  public static final int nav_menu_list_item_title_padding_left = 2131427554;
  public static final int nav_menu_list_item_title_text_size = 2131427555;
  /**
   * The notification_ fields hold 2131427556 to 2131427558.
   */
  public static final int notification_large_icon_height = 2131427556;
  public static final int notification_large_icon_width = 2131427557;
  public static final int notification_subtext_size = 2131427558;
  /**
   * Ten place_autocomplete_ fields hold 2131427559 through 2131427568.
   */
  public static final int place_autocomplete_button_padding = 2131427559;
  public static final int place_autocomplete_powered_by_google_height = 2131427560;
  public static final int place_autocomplete_powered_by_google_start = 2131427561;
  public static final int place_autocomplete_prediction_height = 2131427562;
  public static final int place_autocomplete_prediction_horizontal_margin = 2131427563;
  public static final int place_autocomplete_prediction_primary_text = 2131427564;
  public static final int place_autocomplete_prediction_secondary_text = 2131427565;
  public static final int place_autocomplete_progress_horizontal_margin = 2131427566;
  public static final int place_autocomplete_progress_size = 2131427567;
  public static final int place_autocomplete_separator_start = 2131427568;
  /**
   * The splash_ fields take 2131427569 through 2131427581, and the last of them sits directly
   * before the second gap.
   */
  public static final int splash_no_connection_popup_bottom_spacing_size = 2131427569;
  public static final int splash_no_connection_popup_icon_margin_top = 2131427570;
  public static final int splash_no_connection_popup_margin_size = 2131427571;
  public static final int splash_no_connection_popup_padding_size = 2131427572;
  public static final int splash_no_connection_popup_title_margin_top = 2131427573;
  public static final int splash_no_connection_popup_title_text_size = 2131427574;
  public static final int splash_no_connection_popup_title_width = 2131427575;
  public static final int splash_permission_button_text_size = 2131427576;
  public static final int splash_permission_image_height = 2131427577;
  public static final int splash_permission_image_width = 2131427578;
  public static final int splash_permission_info_1_text_size = 2131427579;
  public static final int splash_permission_info_2_text_size = 2131427580;
  public static final int splash_permission_title_text_size = 2131427581;
  /**
   * Second gap: the previous field holds 2131427581 and this one holds 2131427583, leaving
   * 2131427582 unused by any field.
   */
  public static final int text_module_separator_height = 2131427583;
  public static final int title_text_size = 2131427584;
  /**
   * The tk_ fields take 2131427585 through 2131427594 in listing order.
   */
  public static final int tk_floating_action_button_container_size = 2131427585;
  public static final int tk_font_size_large = 2131427586;
  public static final int tk_font_size_medium = 2131427587;
  public static final int tk_font_size_small = 2131427588;
  public static final int tk_indeterminate_progress_bar_size = 2131427589;
  public static final int tk_map_point_of_interest_view_height = 2131427590;
  public static final int tk_map_point_of_interest_view_popup_height = 2131427591;
  public static final int tk_wayfinding_header_view_container_height = 2131427592;
  public static final int tk_wayfinding_nav_controls_view_button_container_width = 2131427593;
  public static final int tk_wayfinding_nav_controls_view_height = 2131427594;
  /**
   * IntegerIds has a toolbar_elevation field with 2131558427; as elsewhere, a shared prefix across
   * the classes carries no shared number.
   */
  public static final int toolbar_text_size = 2131427595;
  public static final int trice_local_notification_header_text_size = 2131427596;
  public static final int trice_local_notification_height = 2131427597;
  /**
   * Seven welcome_popup_ fields hold 2131427598 through 2131427604, leaving only the final field
   * after them.
   */
  public static final int welcome_popup_close_button_height = 2131427598;
  public static final int welcome_popup_close_button_width = 2131427599;
  public static final int welcome_popup_list_item_title_size = 2131427600;
  public static final int welcome_popup_main_title_text_size = 2131427601;
  public static final int welcome_popup_subtitle_container_height = 2131427602;
  public static final int welcome_popup_subtitle_text_size = 2131427603;
  public static final int welcome_popup_window_margin = 2131427604;
  /**
   * Holds the largest number, 2131427605. The 276 fields span the 278 values from 2131427328
   * upward, and the two left over are exactly the two gaps noted above.
   */
  public static final int wrap_content = 2131427605;
}
