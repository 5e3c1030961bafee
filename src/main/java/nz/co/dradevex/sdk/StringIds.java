/*
 * Maps string names to fixed int ids, one public static final int per name, with no methods and no
 * runtime state. Every field is a compile-time constant, so javac copies the numbers into each
 * class that reads them, and any of them can be a switch case label. Fields appear roughly
 * alphabetically, but values are grouped by name prefix: the abc_ names take the lowest ids, the
 * com_facebook_, common_google_play_services_ and a few other names come next, and the remaining
 * names continue upward from 2131296326. All ids lie between 2131296256 and 2131296512 and none
 * repeats.
 */
package nz.co.dradevex.sdk;

/**
 * Final with no declared constructor, so only the implicit public one exists; since every field is
 * static, an instance adds nothing. Each field holds an id only; the text a name refers to is not
 * stored in this class.
 */
public final class StringIds {
    /**
     * The abc_ group runs consecutively from 2131296256 at the top of the range to 2131296274 at
     * abc_toolbar_collapse_description, nineteen values with no gap.
     */
    public static final int abc_action_bar_home_description = 2131296256;
    public static final int abc_action_bar_home_description_format = 2131296257;
    public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
    public static final int abc_action_bar_up_description = 2131296259;
    public static final int abc_action_menu_overflow_description = 2131296260;
    public static final int abc_action_mode_done = 2131296261;
    public static final int abc_activity_chooser_view_see_all = 2131296262;
    public static final int abc_activitychooserview_choose_application = 2131296263;
    public static final int abc_capital_off = 2131296264;
    public static final int abc_capital_on = 2131296265;
    public static final int abc_search_hint = 2131296266;
    public static final int abc_searchview_description_clear = 2131296267;
    public static final int abc_searchview_description_query = 2131296268;
    public static final int abc_searchview_description_search = 2131296269;
    public static final int abc_searchview_description_submit = 2131296270;
    public static final int abc_searchview_description_voice = 2131296271;
    public static final int abc_shareactionprovider_share_with = 2131296272;
    public static final int abc_shareactionprovider_share_with_application = 2131296273;
    public static final int abc_toolbar_collapse_description = 2131296274;
    /**
     * Values jump here from 2131296274 to 2131296326: the ids in between belong to the
     * com_facebook_, common_google_play_services_, messenger, place_autocomplete and status_bar
     * fields listed further down, despite the field order.
     */
    public static final int activity_change_password_title = 2131296326;
    public static final int activity_setting_title = 2131296327;
    public static final int activity_sign_in_super_title_text = 2131296328;
    public static final int activity_sign_in_title_text = 2131296329;
    /**
     * Like app_host_name and app_user_agent_id, this field is only an int id; whatever key, host
     * or agent text it names is not held here.
     */
    public static final int app_api_key = 2131296330;
    public static final int app_host_name = 2131296331;
    public static final int app_name = 2131296332;
    public static final int app_scheme_name = 2131296333;
    public static final int app_user_agent_id = 2131296334;
    public static final int appbar_scrolling_view_behavior = 2131296335;
    public static final int audio_player_permission_string = 2131296336;
    public static final int audio_player_permission_title = 2131296337;
    public static final int bottom_sheet_behavior = 2131296338;
    public static final int buy_tickets_url = 2131296339;
    public static final int change_password_change_success = 2131296340;
    public static final int change_password_confirm_password = 2131296341;
    public static final int change_password_current_password = 2131296342;
    public static final int change_password_current_password_wrong = 2131296343;
    public static final int change_password_new_password = 2131296344;
    public static final int change_password_submit = 2131296345;
    public static final int change_password_validation_confirm_password = 2131296346;
    public static final int change_password_validation_current_password = 2131296347;
    public static final int change_password_validation_new_password = 2131296348;
    public static final int character_counter_pattern = 2131296349;
    /**
     * Named in camel case, unlike the rest; its value 2131296350 is followed by
     * connect_with_facebook at 2131296351, so the ascending run continues across the interleaved
     * facebook and google groups.
     */
    public static final int closeDrawer = 2131296350;
    /**
     * Field order breaks value order here: this group runs from 2131296275 to 2131296290, lower
     * than the 2131296350 just above, because values follow the prefix groups rather than the
     * alphabet.
     */
    public static final int com_facebook_image_download_unknown_error = 2131296275;
    public static final int com_facebook_internet_permission_error_message = 2131296276;
    public static final int com_facebook_internet_permission_error_title = 2131296277;
    public static final int com_facebook_like_button_liked = 2131296278;
    public static final int com_facebook_like_button_not_liked = 2131296279;
    public static final int com_facebook_loading = 2131296280;
    public static final int com_facebook_loginview_cancel_action = 2131296281;
    public static final int com_facebook_loginview_log_in_button = 2131296282;
    public static final int com_facebook_loginview_log_in_button_long = 2131296283;
    public static final int com_facebook_loginview_log_out_action = 2131296284;
    public static final int com_facebook_loginview_log_out_button = 2131296285;
    public static final int com_facebook_loginview_logged_in_as = 2131296286;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131296287;
    public static final int com_facebook_send_button_text = 2131296288;
    public static final int com_facebook_share_button_text = 2131296289;
    public static final int com_facebook_tooltip_default = 2131296290;
    /**
     * The google group continues straight on from the facebook group, covering 2131296291 to
     * 2131296321 with no gap.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131296291;
    public static final int common_google_play_services_enable_button = 2131296292;
    public static final int common_google_play_services_enable_text = 2131296293;
    public static final int common_google_play_services_enable_title = 2131296294;
    public static final int common_google_play_services_install_button = 2131296295;
    public static final int common_google_play_services_install_text_phone = 2131296296;
    public static final int common_google_play_services_install_text_tablet = 2131296297;
    public static final int common_google_play_services_install_title = 2131296298;
    public static final int common_google_play_services_invalid_account_text = 2131296299;
    public static final int common_google_play_services_invalid_account_title = 2131296300;
    public static final int common_google_play_services_network_error_text = 2131296301;
    public static final int common_google_play_services_network_error_title = 2131296302;
    public static final int common_google_play_services_notification_ticker = 2131296303;
    public static final int common_google_play_services_resolution_required_text = 2131296304;
    public static final int common_google_play_services_resolution_required_title = 2131296305;
    public static final int common_google_play_services_restricted_profile_text = 2131296306;
    public static final int common_google_play_services_restricted_profile_title = 2131296307;
    public static final int common_google_play_services_sign_in_failed_text = 2131296308;
    public static final int common_google_play_services_sign_in_failed_title = 2131296309;
    public static final int common_google_play_services_unknown_issue = 2131296310;
    public static final int common_google_play_services_unsupported_text = 2131296311;
    public static final int common_google_play_services_unsupported_title = 2131296312;
    public static final int common_google_play_services_update_button = 2131296313;
    public static final int common_google_play_services_update_text = 2131296314;
    public static final int common_google_play_services_update_title = 2131296315;
    public static final int common_google_play_services_updating_text = 2131296316;
    public static final int common_google_play_services_updating_title = 2131296317;
    public static final int common_google_play_services_wear_update_text = 2131296318;
    /**
     * common_open_on_phone and the two signin fields after it end the google run at 2131296321;
     * the next id, 2131296322, is messenger_send_button_text much further down.
     */
    public static final int common_open_on_phone = 2131296319;
    public static final int common_signin_button_text = 2131296320;
    public static final int common_signin_button_text_long = 2131296321;
    /**
     * The app group resumes here at 2131296351, directly after closeDrawer's 2131296350.
     */
    public static final int connect_with_facebook = 2131296351;
    public static final int content_presenter_host_menu_home = 2131296352;
    public static final int content_presenter_host_menu_map = 2131296353;
    public static final int content_presenter_host_menu_setting = 2131296354;
    public static final int content_presenter_host_menu_share = 2131296355;
    /**
     * Ids 2131296356 and 2131296357 are skipped before this field, so neighbouring names do not
     * always differ by one.
     */
    public static final int email_no_grant_error = 2131296358;
    public static final int entity_tab_name_about = 2131296359;
    public static final int entity_tab_name_tours = 2131296360;
    public static final int error = 2131296361;
    public static final int error_please_check_your_network_connection = 2131296362;
    /**
     * Holds the id of the named string, not an application id itself; google_maps_key and
     * youtube_api_key below work the same way.
     */
    public static final int facebook_app_id = 2131296363;
    public static final int favourite_button_unlike = 2131296364;
    public static final int favourite_story_id = 2131296365;
    public static final int font_bold = 2131296366;
    public static final int font_content_presenter_toolbar_only = 2131296367;
    public static final int font_heading_bold = 2131296368;
    public static final int font_heading_normal = 2131296369;
    public static final int font_menu_heading = 2131296370;
    public static final int font_module_heading_bold = 2131296371;
    public static final int font_module_heading_normal = 2131296372;
    public static final int font_normal = 2131296373;
    public static final int font_show_more_button = 2131296374;
    public static final int font_tab = 2131296375;
    /**
     * Placed after font_tab although "font_rallavo" sorts before it; its value 2131296376 still
     * follows font_tab's 2131296375, so values stay ascending in field order here.
     */
    public static final int font_rallavo_local_notification = 2131296376;
    public static final int font_welcome = 2131296377;
    public static final int format_date_day = 2131296378;
    public static final int format_date_hour = 2131296379;
    public static final int format_date_minute = 2131296380;
    public static final int format_date_month = 2131296381;
    /**
     * This id is in the string range, not in PluralIds, whose values start at 2131820544 and do
     * not overlap with any value here.
     */
    public static final int format_plural = 2131296382;
    public static final int fragment_single_ticket_ticket_not_redeemed = 2131296383;
    public static final int fragment_single_ticket_ticket_redeemed = 2131296384;
    public static final int google_analytics_key_for_all = 2131296385;
    public static final int google_analytics_key_for_app = 2131296386;
    public static final int google_maps_key = 2131296387;
    public static final int highlights_action_button_label = 2131296388;
    public static final int home_menu_load_maps_error = 2131296389;
    /**
     * Two separate ids for the dev and live base URL names; this class holds both and chooses
     * neither.
     */
    public static final int http_request_base_url_dev = 2131296390;
    public static final int http_request_base_url_live = 2131296391;
    public static final int image_module_full_screen_transition = 2131296392;
    public static final int last_state_cached = 2131296393;
    public static final int media_player_zero_duration = 2131296394;
    public static final int menu_item_map = 2131296395;
    /**
     * Sits in value order with the third-party groups at 2131296322, though it is listed among the
     * app's module fields, which jump from 2131296395 just above to 2131296406 just below.
     */
    public static final int messenger_send_button_text = 2131296322;
    /**
     * Ids 2131296396 through 2131296405 are unused, the largest gap in this class, so
     * module_audio_player_notification_view_swipe_for_more starts a fresh run at 2131296406.
     */
    public static final int module_audio_player_notification_view_swipe_for_more = 2131296406;
    public static final int module_image_full_screen_single_default_position = 2131296407;
    public static final int module_no_connection_text = 2131296408;
    public static final int module_no_favourites_description = 2131296409;
    public static final int module_no_favourites_title = 2131296410;
    public static final int module_no_tickets_tap_here_to_purchase_tickets = 2131296411;
    public static final int module_no_tickets_title = 2131296412;
    public static final int module_profile_tickets_no_date_default = 2131296413;
    public static final int module_profile_tickets_no_name_default = 2131296414;
    public static final int module_profile_tickets_ticket_quantifier = 2131296415;
    public static final int module_register_confirm_password_header = 2131296416;
    public static final int module_register_confirm_password_hint = 2131296417;
    public static final int module_register_email_header = 2131296418;
    public static final int module_register_email_hint = 2131296419;
    public static final int module_register_first_name_header = 2131296420;
    public static final int module_register_first_name_hint = 2131296421;
    public static final int module_register_header_text = 2131296422;
    public static final int module_register_last_name_header = 2131296423;
    public static final int module_register_last_name_hint = 2131296424;
    public static final int module_register_password_header = 2131296425;
    public static final int module_register_password_hint = 2131296426;
    public static final int module_register_register_button_text = 2131296427;
    public static final int module_register_terms_and_conditions = 2131296428;
    public static final int module_sign_in_email_header = 2131296429;
    public static final int module_sign_in_email_hint = 2131296430;
    public static final int module_sign_in_forgot_password_text = 2131296431;
    public static final int module_sign_in_password_header = 2131296432;
    public static final int module_sign_in_password_hint = 2131296433;
    public static final int module_sign_in_reset_password = 2131296434;
    public static final int module_sign_in_sign_in_button_text = 2131296435;
    public static final int module_video_start_time = 2131296436;
    public static final int network_failure_message = 2131296437;
    public static final int next = 2131296438;
    public static final int no_location_warning_banner_text = 2131296439;
    public static final int ok = 2131296440;
    /**
     * Another camel-case name, pairing with closeDrawer above; it takes 2131296441 within the
     * ascending app run.
     */
    public static final int openDrawer = 2131296441;
    public static final int or = 2131296442;
    public static final int panorama_explore_text = 2131296443;
    public static final int panorama_title = 2131296444;
    public static final int panorama_web_site = 2131296445;
    public static final int panorama_web_view_text = 2131296446;
    /**
     * The two place_autocomplete ids, 2131296323 and 2131296324, belong with the low third-party
     * group even though they are listed between panorama and redeemed fields.
     */
    public static final int place_autocomplete_clear_button = 2131296323;
    public static final int place_autocomplete_search_hint = 2131296324;
    /**
     * One id, 2131296447, is skipped before this field; the run resumes at 2131296448.
     */
    public static final int redeemed_label_text = 2131296448;
    public static final int register_success_but_sign_in_failure_message = 2131296449;
    public static final int register_validation_confirm_password = 2131296450;
    public static final int register_validation_email = 2131296451;
    public static final int register_validation_first_name = 2131296452;
    public static final int register_validation_first_name_length = 2131296453;
    public static final int register_validation_last_name = 2131296454;
    public static final int register_validation_last_name_length = 2131296455;
    public static final int register_validation_password = 2131296456;
    public static final int register_validation_password_and_confirm_password_match = 2131296457;
    public static final int register_validation_password_length = 2131296458;
    public static final int search = 2131296459;
    public static final int setting_change_password = 2131296460;
    public static final int setting_log_out = 2131296461;
    public static final int sign_in_forgot_password_description = 2131296462;
    public static final int sign_in_reset_password_email_sent = 2131296463;
    public static final int single_ticket_expanded_title = 2131296464;
    public static final int skip = 2131296465;
    public static final int splash_no_connection_popup_title_text = 2131296466;
    public static final int splash_permission_info_1 = 2131296467;
    public static final int splash_permission_info_2 = 2131296468;
    /**
     * Id 2131296469 is skipped between splash_permission_info_2 at 2131296468 and this field at
     * 2131296470.
     */
    public static final int splash_permission_title = 2131296470;
    /**
     * At 2131296325 this is the last id before the app group begins at 2131296326, despite its
     * place in the field list.
     */
    public static final int status_bar_notification_info_overflow = 2131296325;
    public static final int supertitle_tour_story = 2131296471;
    public static final int tab_name_register = 2131296472;
    public static final int tab_name_sign_in = 2131296473;
    public static final int tabs_custom_stories_tab_name = 2131296474;
    public static final int ticket_section_past = 2131296475;
    public static final int ticket_section_upcoming = 2131296476;
    public static final int tile_homepage_filter_group = 2131296477;
    public static final int tile_homepage_header_entity_id = 2131296478;
    public static final int tile_homepage_number_tours = 2131296479;
    public static final int tile_homepage_super_title = 2131296480;
    public static final int tile_homepage_title = 2131296481;
    public static final int tk_map_point_of_interest_view_tap_to_view = 2131296482;
    public static final int tk_map_search_level = 2131296483;
    public static final int tk_map_search_no_results = 2131296484;
    public static final int tk_map_search_section_header_title = 2131296485;
    public static final int tk_map_search_section_prefix = 2131296486;
    public static final int tk_map_zoom_prompt_title = 2131296487;
    public static final int tk_wayfinding_destination_no_path = 2131296488;
    public static final int tk_wayfinding_destination_search_hint = 2131296489;
    public static final int tk_wayfinding_distance_message = 2131296490;
    public static final int tk_wayfinding_distance_suffix_imperial = 2131296491;
    public static final int tk_wayfinding_distance_suffix_metric = 2131296492;
    public static final int tk_wayfinding_header_view_destination = 2131296493;
    public static final int tk_wayfinding_header_view_level = 2131296494;
    public static final int tk_wayfinding_nav_controls_view_title_end = 2131296495;
    public static final int tk_wayfinding_nav_controls_view_title_middle = 2131296496;
    public static final int tk_wayfinding_nav_controls_view_title_start = 2131296497;
    public static final int tours_nav_next = 2131296498;
    public static final int tours_nav_prev = 2131296499;
    public static final int trice_local_notification_network_error = 2131296500;
    /**
     * Listed after trice_local_notification_network_error although it would sort earlier by name;
     * its value 2131296501 sits between 2131296500 and video_player_failed's 2131296502.
     */
    public static final int rallavo_preferences_file_key = 2131296501;
    public static final int video_player_failed = 2131296502;
    public static final int video_player_no_title = 2131296503;
    public static final int video_player_no_uid = 2131296504;
    public static final int welcome_popup_close_button_accessibility = 2131296505;
    public static final int welcome_popup_main_title_default = 2131296506;
    public static final int welcome_popup_main_title_signed_in = 2131296507;
    public static final int welcome_popup_network_error = 2131296508;
    public static final int welcome_popup_subtitle = 2131296509;
    public static final int welcome_popup_ticket_message = 2131296510;
    public static final int welcome_popup_trigger_phrase = 2131296511;
    /**
     * Last field and highest value, 2131296512; adding a name means choosing an unused number, and
     * classes compiled earlier keep the old inlined values until rebuilt.
     */
    public static final int youtube_api_key = 2131296512;
}
