/*
 * Holds a table of named int constants that callers use in place of the raw numbers they carry.
 * The class has only public static final int fields and no methods, so it keeps no changing state
 * and needs no call order. Each initializer is a literal, which makes every field a compile-time
 * constant: the Java compiler copies the number into any class that reads it, so a changed value
 * reaches that class only after it is recompiled. The fields are split into two blocks separated
 * by a blank line, and each block is listed in name order (by character code, so an uppercase
 * letter sorts before an underscore and a lowercase letter).
 */
package nz.co.dradevex.sdk;

/**
 * Declared final, so the class can't be subclassed. It has no explicit constructor, so Java
 * supplies a public no-argument one. An instance still carries no data, because every field is
 * static and is read through the class name. Reading one of these constant fields does not trigger
 * initialization of the class, since the value is already copied into the caller.
 */
public final class ViewIds {
    /**
     * View ids
     */
    public static final int action0 = 2131755431;
    /**
     * Because each field is a static final int with a literal initializer, it counts as a constant
     * expression and can be used directly as a case label in a switch. Two labels with the same
     * value in one switch would fail to compile.
     */
    public static final int action_bar = 2131755127;
    /**
     * The fields are plain ints and have no type of their own, so the compiler accepts any int, or
     * any other field here, wherever one of them is expected. Passing the wrong name is only
     * caught when the code runs.
     */
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755126;
    public static final int action_bar_root = 2131755122;
    public static final int action_bar_spinner = 2131755009;
    /**
     * The listing follows names, not values. For example, action_bar_subtitle (2131755096) appears
     * before action_bar_title (2131755095) even though its number is one higher, so a field's
     * position says nothing about its value.
     */
    public static final int action_bar_subtitle = 2131755096;
    public static final int action_bar_title = 2131755095;
    public static final int action_context_bar = 2131755128;
    public static final int action_divider = 2131755435;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755124;
    public static final int action_mode_bar_stub = 2131755123;
    public static final int action_mode_close_button = 2131755097;
    public static final int activity_chooser_view_content = 2131755098;
    public static final int adjust_height = 2131755062;
    public static final int adjust_width = 2131755063;
    public static final int alertTitle = 2131755110;
    /**
     * Names such as always, auto and never are used as they stand. Each one is only a constant,
     * and its meaning comes from the code that reads it.
     */
    public static final int always = 2131755067;
    public static final int anchored = 2131755078;
    public static final int auto = 2131755075;
    public static final int automatic = 2131755090;
    public static final int beginning = 2131755060;
    public static final int bottom = 2131755040;
    public static final int box_count = 2131755087;
    public static final int button = 2131755088;
    public static final int buttonPanel = 2131755105;
    public static final int button_container = 2131755465;
    public static final int cancel_action = 2131755432;
    public static final int card_view = 2131755556;
    public static final int cardview = 2131755270;
    public static final int center = 2131755041;
    public static final int center_horizontal = 2131755042;
    public static final int center_vertical = 2131755043;
    public static final int checkbox = 2131755119;
    public static final int chev_left = 2131755210;
    public static final int chev_right = 2131755214;
    public static final int chronometer = 2131755438;
    public static final int circular_marker = 2131755219;
    public static final int clip_horizontal = 2131755055;
    public static final int clip_vertical = 2131755056;
    /**
     * Shows the character-code sort in practice: collapseActionView precedes collapsed because
     * uppercase A (65) sorts before lowercase d (100).
     */
    public static final int collapseActionView = 2131755068;
    public static final int collapsed = 2131755079;
    /**
     * The seven com_-prefixed fields here together hold every value from 2131755178 through
     * 2131755184, each exactly once, but in a different order from their names. For example,
     * fragment_container holds the lowest value (178) and bottom_pointer the highest (184).
     */
    public static final int com_facebook_body_frame = 2131755180;
    public static final int com_facebook_button_xout = 2131755182;
    public static final int com_facebook_fragment_container = 2131755178;
    public static final int com_facebook_login_activity_progress_bar = 2131755179;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131755184;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131755183;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131755181;
    /**
     * The compiler stops two fields from sharing a name, but nothing stops two fields from holding
     * the same number. Any duplicate value has to be caught by whoever edits the table.
     */
    public static final int container = 2131755169;
    public static final int contentPanel = 2131755111;
    public static final int content_presenter_host_root = 2131755192;
    public static final int custom = 2131755117;
    public static final int customPanel = 2131755116;
    public static final int dark = 2131755076;
    public static final int decor_content_parent = 2131755125;
    public static final int default_activity_button = 2131755101;
    public static final int design_bottom_sheet = 2131755221;
    public static final int design_menu_item_action_area = 2131755228;
    public static final int design_menu_item_action_area_stub = 2131755227;
    public static final int design_menu_item_text = 2131755226;
    public static final int design_navigation_view = 2131755225;
    public static final int disableHome = 2131755023;
    public static final int display_always = 2131755091;
    public static final int dragView = 2131755231;
    public static final int edit_query = 2131755129;
    public static final int end = 2131755044;
    public static final int end_padder = 2131755442;
    public static final int enterAlways = 2131755030;
    public static final int enterAlwaysCollapsed = 2131755031;
    public static final int exitUntilCollapsed = 2131755032;
    public static final int expand_activities_button = 2131755099;
    public static final int expanded = 2131755080;
    public static final int expanded_menu = 2131755118;
    public static final int fab_my_location = 2131755512;
    public static final int fill = 2131755057;
    public static final int fill_horizontal = 2131755058;
    public static final int fill_vertical = 2131755045;
    public static final int fixed = 2131755082;
    public static final int floor_card_view = 2131755510;
    public static final int floor_spinner = 2131755511;
    public static final int hidden = 2131755081;
    public static final int highlights_action_button_text = 2131755271;
    public static final int home = 2131755012;
    public static final int homeAsUp = 2131755024;
    public static final int hybrid = 2131755064;
    public static final int icon = 2131755103;
    public static final int icon_only = 2131755072;
    public static final int ifRoom = 2131755069;
    public static final int image = 2131755100;
    /**
     * info (2131755441) does not sit next to info_1 (2131755466) and info_2 (2131755467) in value.
     * Only the two suffixed fields are consecutive, with info_2 one above info_1.
     */
    public static final int info = 2131755441;
    public static final int info_1 = 2131755466;
    public static final int info_2 = 2131755467;
    public static final int inline = 2131755089;
    public static final int item_touch_helper_previous_elevation = 2131755013;
    public static final int large = 2131755093;
    public static final int left = 2131755046;
    public static final int light = 2131755077;
    public static final int line1 = 2131755436;
    public static final int line3 = 2131755440;
    public static final int listMode = 2131755020;
    public static final int list_item = 2131755102;
    public static final int mask = 2131755576;
    public static final int media_actions = 2131755434;
    public static final int messenger_send_button = 2131755277;
    public static final int middle = 2131755061;
    public static final int mini = 2131755059;
    /**
     * Fields with the same module_audio prefix are split between the two blocks. For example,
     * module_audio_card_view and module_audio_row are here, while module_audio_duration and
     * module_audio_title are in the second block, so a search for one family has to cover both
     * blocks.
     */
    public static final int module_audio_card_view = 2131755278;
    /**
     * play_icon_one (2131755300) and play_icon_two (2131755307) differ by 7. That is the same gap
     * found in every unsuffixed and _2 audio pair in the second block.
     */
    public static final int module_audio_play_icon_one = 2131755300;
    public static final int module_audio_play_icon_two = 2131755307;
    public static final int module_audio_player_notification_view_image_container = 2131755280;
    public static final int module_audio_player_notification_view_progress_container = 2131755290;
    public static final int module_audio_player_notification_view_title_and_button_container = 2131755282;
    public static final int module_audio_row = 2131755294;
    /**
     * module_header_root_container is in this block, while module_header_header_container,
     * module_header_module_header and module_header_module_title are in the second block. Their
     * values 2131755313 through 2131755316 form one run.
     */
    public static final int module_header_root_container = 2131755313;
    public static final int module_image_card_view = 2131755317;
    public static final int module_image_row = 2131755318;
    public static final int module_link_card_view = 2131755340;
    public static final int module_link_entity_row_chevron = 2131755332;
    public static final int module_link_entity_row_image_container = 2131755328;
    public static final int module_link_entity_row_text_container = 2131755331;
    public static final int module_link_link_row_chevron = 2131755339;
    public static final int module_link_link_row_image = 2131755337;
    public static final int module_link_link_row_image_container = 2131755336;
    public static final int module_location_address_icon = 2131755346;
    public static final int module_location_distance_icon = 2131755349;
    public static final int module_location_map_progress_bar = 2131755342;
    public static final int module_location_selector = 2131755344;
    public static final int module_my_collections_text_container = 2131755256;
    public static final int module_my_favourites_card_view = 2131755251;
    public static final int module_my_favourites_image_container = 2131755253;
    public static final int module_my_favourites_progress_indicator = 2131755254;
    public static final int module_my_favourites_root = 2131755250;
    public static final int module_no_connection_card_view = 2131755351;
    public static final int module_no_connection_container = 2131755352;
    public static final int module_no_tickets_card_view = 2131755354;
    public static final int module_price_card_view = 2131755357;
    public static final int module_price_description_text = 2131755361;
    public static final int module_price_icon = 2131755358;
    public static final int module_price_name_text = 2131755359;
    public static final int module_price_price_text = 2131755360;
    public static final int module_profile_tickets_main_text_container = 2131755383;
    /**
     * module_register_header_text (2131755362) comes just below the register card-view values in
     * the second block, which start at 2131755363 with first_name.
     */
    public static final int module_register_header_text = 2131755362;
    public static final int module_show_more_icon = 2131755371;
    public static final int module_tagging_card_view = 2131755388;
    public static final int module_tagging_container = 2131755389;
    public static final int module_tour_card_view = 2131755395;
    public static final int module_tour_chevron = 2131755400;
    public static final int module_tour_image_container = 2131755397;
    public static final int module_tour_story_image_container = 2131755408;
    public static final int module_tour_story_side_bar = 2131755403;
    public static final int module_tour_text_container = 2131755399;
    public static final int module_video_card_view = 2131755413;
    public static final int module_video_play_icon = 2131755418;
    public static final int module_video_selector = 2131755419;
    public static final int multiply = 2131755050;
    public static final int nav_menu_fragment_background_image = 2131755420;
    public static final int navigation_header_container = 2131755224;
    public static final int never = 2131755070;
    public static final int never_display = 2131755092;
    public static final int next = 2131755469;
    public static final int none = 2131755025;
    public static final int normal = 2131755021;
    public static final int notification_msg = 2131755526;
    public static final int open_graph = 2131755084;
    public static final int other = 2131755036;
    public static final int overlay = 2131755242;
    public static final int page = 2131755085;
    public static final int parallax = 2131755038;
    public static final int parentPanel = 2131755107;
    public static final int pin = 2131755039;
    public static final int place_autocomplete_clear_button = 2131755447;
    public static final int place_autocomplete_powered_by_google = 2131755449;
    public static final int place_autocomplete_prediction_primary_text = 2131755451;
    public static final int place_autocomplete_prediction_secondary_text = 2131755452;
    public static final int place_autocomplete_progress = 2131755450;
    public static final int place_autocomplete_search_button = 2131755445;
    public static final int place_autocomplete_search_input = 2131755446;
    public static final int place_autocomplete_separator = 2131755448;
    public static final int poi_icon = 2131755245;
    public static final int poi_image_container = 2131755239;
    public static final int poi_progress_bar = 2131755240;
    public static final int poi_selector = 2131755247;
    public static final int primary = 2131755037;
    public static final int progress_circular = 2131755014;
    public static final int progress_horizontal = 2131755015;
    public static final int radio = 2131755121;
    public static final int right = 2131755047;
    public static final int right_container = 2131755257;
    public static final int rootView = 2131755172;
    public static final int satellite = 2131755065;
    public static final int screen = 2131755051;
    public static final int scroll = 2131755033;
    public static final int scrollIndicatorDown = 2131755115;
    public static final int scrollIndicatorUp = 2131755112;
    public static final int scrollView = 2131755113;
    public static final int scrollable = 2131755083;
    public static final int search_badge = 2131755131;
    public static final int search_bar = 2131755130;
    public static final int search_button = 2131755132;
    public static final int search_close_btn = 2131755137;
    public static final int search_edit_frame = 2131755133;
    public static final int search_go_btn = 2131755139;
    public static final int search_mag_icon = 2131755134;
    public static final int search_plate = 2131755135;
    public static final int search_src_text = 2131755136;
    public static final int search_voice_btn = 2131755140;
    public static final int select_dialog_listview = 2131755141;
    public static final int shadow = 2131755464;
    public static final int shortcut = 2131755120;
    public static final int showCustom = 2131755026;
    public static final int showHome = 2131755027;
    public static final int showTitle = 2131755028;
    public static final int single_ticket_expanded_root = 2131755142;
    public static final int single_ticket_ticket_expanded_image_container = 2131755455;
    public static final int small = 2131755094;
    public static final int snackbar_action = 2131755223;
    public static final int snackbar_text = 2131755222;
    public static final int snap = 2131755034;
    public static final int spacer = 2131755106;
    /**
     * The three splash_no_connection fields hold consecutive values 2131755459, 2131755460 and
     * 2131755461, in the same order as their names card_view, icon and title.
     */
    public static final int splash_no_connection_card_view = 2131755459;
    public static final int splash_no_connection_icon = 2131755460;
    public static final int splash_no_connection_title = 2131755461;
    public static final int split_action_bar = 2131755016;
    public static final int src_atop = 2131755052;
    public static final int src_in = 2131755053;
    public static final int src_over = 2131755054;
    public static final int standard = 2131755073;
    public static final int start = 2131755048;
    public static final int status_bar_latest_event_content = 2131755433;
    public static final int submit_area = 2131755138;
    public static final int tabMode = 2131755022;
    public static final int tab_bar_container = 2131755204;
    public static final int tab_container = 2131755208;
    public static final int tagging_list_item_cardview = 2131755475;
    public static final int tagging_list_item_chevron = 2131755481;
    public static final int tagging_list_item_image_container = 2131755477;
    public static final int tagging_list_item_progress_indicator = 2131755478;
    public static final int tagging_list_item_text_container = 2131755480;
    public static final int terrain = 2131755066;
    /**
     * text sorts before text2, and text2 before textSpacerNoButtons, because the digit 2 (50)
     * sorts below uppercase S (83). This ordering is by character code, not by natural reading.
     */
    public static final int text = 2131755017;
    public static final int text2 = 2131755439;
    public static final int textSpacerNoButtons = 2131755114;
    public static final int text_module_body = 2131755393;
    public static final int text_module_header = 2131755392;
    public static final int tile_homepage_title = 2131755488;
    public static final int tile_view_background = 2131755494;
    public static final int tile_view_sub_title = 2131755496;
    public static final int tile_view_title = 2131755495;
    public static final int time = 2131755437;
    public static final int title = 2131755104;
    public static final int title_bar = 2131755462;
    public static final int title_template = 2131755109;
    public static final int titles_container = 2131755243;
    public static final int tk_edit_text_view = 2131755528;
    public static final int tk_map_host_container = 2131755498;
    public static final int tk_map_overlay_normal = 2131755499;
    public static final int tk_map_overlay_wayfinding = 2131755502;
    public static final int tk_map_point_of_interest_popup = 2131755501;
    public static final int tk_map_point_of_interest_view_container = 2131755514;
    public static final int tk_map_point_of_interest_view_floating_action_button = 2131755519;
    public static final int tk_map_point_of_interest_view_icon = 2131755515;
    public static final int tk_map_point_of_interest_view_instructions = 2131755518;
    public static final int tk_map_point_of_interest_view_shadow = 2131755513;
    public static final int tk_map_point_of_interest_view_title = 2131755517;
    public static final int tk_map_point_of_interest_view_wayfinding_space = 2131755516;
    public static final int tk_map_root = 2131755497;
    public static final int tk_map_search_fragment_container = 2131755520;
    public static final int tk_map_search_fragment_empty_view = 2131755522;
    public static final int tk_map_search_fragment_list_view = 2131755521;
    public static final int tk_map_search_view = 2131755500;
    public static final int tk_map_wayfinding_loading_indicator = 2131755506;
    public static final int tk_map_wayfinding_loading_progress_bar = 2131755507;
    public static final int tk_map_wayfinding_nav_controls = 2131755508;
    public static final int tk_map_zoom_prompt = 2131755509;
    public static final int tk_map_zoom_prompt_background = 2131755524;
    public static final int tk_map_zoom_prompt_container = 2131755523;
    public static final int tk_map_zoom_prompt_title = 2131755525;
    public static final int tk_point_of_interest_icon_image = 2131755527;
    public static final int tk_search_list_header = 2131755531;
    public static final int tk_search_list_item_icon = 2131755529;
    public static final int tk_search_list_item_title = 2131755530;
    public static final int tk_wayfinding_destination_header = 2131755503;
    public static final int tk_wayfinding_destination_search_list_view = 2131755532;
    public static final int tk_wayfinding_destination_search_view = 2131755533;
    public static final int tk_wayfinding_distance_message_container = 2131755504;
    public static final int tk_wayfinding_distance_message_text = 2131755505;
    /**
     * The four tk_wayfinding_header_view fields run from 2131755534 to 2131755537 in the order
     * close_button, icon, name, floor. Sorted by name, floor comes first even though its value is
     * the highest of the four.
     */
    public static final int tk_wayfinding_header_view_close_button = 2131755534;
    public static final int tk_wayfinding_header_view_floor = 2131755537;
    public static final int tk_wayfinding_header_view_icon = 2131755535;
    public static final int tk_wayfinding_header_view_name = 2131755536;
    /**
     * The six nav_controls fields hold consecutive values 2131755538 through 2131755543, and here
     * value order matches name order. The back button and its arrow come before the forward button
     * and its arrow, followed by title_icon and title_text.
     */
    public static final int tk_wayfinding_nav_controls_button_back = 2131755538;
    public static final int tk_wayfinding_nav_controls_button_back_arrow = 2131755539;
    public static final int tk_wayfinding_nav_controls_button_forward = 2131755540;
    public static final int tk_wayfinding_nav_controls_button_forward_arrow = 2131755541;
    public static final int tk_wayfinding_nav_controls_title_icon = 2131755542;
    public static final int tk_wayfinding_nav_controls_title_text = 2131755543;
    public static final int toolbar_container = 2131755544;
    public static final int toolbar_icon_container = 2131755546;
    public static final int top = 2131755049;
    public static final int topPanel = 2131755108;
    public static final int touch_outside = 2131755220;
    public static final int tour_nav_next_text = 2131755215;
    public static final int tour_nav_prev_text = 2131755211;
    public static final int trice_local_notification_fragment_background = 2131755548;
    public static final int trice_local_notification_fragment_chevron = 2131755554;
    public static final int trice_local_notification_fragment_container = 2131755550;
    public static final int trice_local_notification_fragment_image_container = 2131755551;
    public static final int trice_local_notification_fragment_shadow = 2131755549;
    public static final int unknown = 2131755086;
    public static final int up = 2131755018;
    public static final int useLogo = 2131755029;
    public static final int view_offset_helper = 2131755019;
    public static final int webview = 2131755566;
    /**
     * welcome_popup_cardview, loading_indicator_space and list_item_disclosure sit in this block.
     * The other welcome_popup fields are in the second block, and together they fill the values
     * 2131755567 through 2131755575.
     */
    public static final int welcome_popup_cardview = 2131755567;
    public static final int welcome_popup_loading_indicator_space = 2131755572;
    public static final int welcome_popup_list_item_disclosure = 2131755575;
    public static final int wide = 2131755074;
    public static final int window = 2131755272;
    public static final int withText = 2131755071;
    /**
     * Ends the first block. The next block restarts name order from the letter a, so the file as a
     * whole is not in one sorted sequence.
     */
    public static final int wrap_content = 2131755035;

    /**
     * Second sorted block. Some of its names share prefixes with names in the first block
     * (content_presenter_host, module_link, module_tour, tagging_list_item and others). Adding a
     * field here whose name already exists in either block fails to compile, because both blocks
     * belong to one class.
     */
    public static final int activity_full_screen_view_pager = 2131755148;
    public static final int activity_splash_progress_bar = 2131755160;
    public static final int activity_text_module_expand_body_text = 2131755170;
    public static final int activity_text_module_expand_scroll_view = 2131755167;
    public static final int activity_web_view = 2131755173;
    public static final int background_image = 2131755234;
    public static final int basic_title_container = 2131755185;
    public static final int blurred_image_view = 2131755199;
    public static final int button_widget_container = 2131755175;
    public static final int button_widget_icon = 2131755176;
    public static final int button_widget_text = 2131755177;
    /**
     * The four change_password fields are listed as confirm, current, new and submit, but their
     * values (2131755146, 2131755144, 2131755145, 2131755147) put current first, then new, confirm
     * and submit.
     */
    public static final int change_password_confirm = 2131755146;
    public static final int change_password_current = 2131755144;
    public static final int change_password_new = 2131755145;
    public static final int change_password_submit = 2131755147;
    public static final int content = 2131755171;
    public static final int content_container = 2131755201;
    public static final int content_presenter_host_background_image = 2131755193;
    public static final int content_presenter_host_header_view_container = 2131755195;
    /**
     * The four content_presenter_host_menu fields use 2131755577 through 2131755580, but their
     * value order is map, home, share, setting. Name order is home, map, setting, share.
     */
    public static final int content_presenter_host_menu_home = 2131755578;
    public static final int content_presenter_host_menu_map = 2131755577;
    public static final int content_presenter_host_menu_setting = 2131755580;
    public static final int content_presenter_host_menu_share = 2131755579;
    public static final int content_presenter_host_swipe_refresh = 2131755191;
    public static final int content_presenter_host_view_pager = 2131755194;
    public static final int content_presenter_listview = 2131755190;
    public static final int content_presenter_root = 2131755189;
    public static final int content_presenter_toolbar_icon = 2131755187;
    public static final int content_presenter_tour_stop_tab_bar = 2131755205;
    /**
     * entity_module_view_a and _b (2131755562, 2131755563) and story_module_view_a and _b
     * (2131755564, 2131755565) form one run of four consecutive values, with each _b one above its
     * _a.
     */
    public static final int entity_module_view_a = 2131755562;
    public static final int entity_module_view_b = 2131755563;
    public static final int explore_list_poi_view = 2131755555;
    public static final int explore_map_item_background = 2131755235;
    public static final int explore_map_story_distance = 2131755237;
    public static final int explore_map_story_name = 2131755236;
    public static final int facebook_login = 2131755379;
    public static final int favourite_icon = 2131755248;
    public static final int favourite_text = 2131755249;
    public static final int floating_action_button = 2131755207;
    public static final int floating_action_button_container = 2131755206;
    public static final int fragment_module_gallery_recyclerView = 2131755149;
    public static final int header_view = 2131755229;
    public static final int highlights_list_content_container = 2131755558;
    public static final int highlights_list_item_button = 2131755561;
    public static final int highlights_list_item_image = 2131755557;
    public static final int highlights_list_item_subtitle = 2131755560;
    public static final int highlights_list_item_title = 2131755559;
    public static final int image_container = 2131755196;
    public static final int image_reveal = 2131755197;
    public static final int image_scrim = 2131755200;
    public static final int image_view = 2131755198;
    public static final int input_widget_clear = 2131755275;
    public static final int input_widget_custom_hint = 2131755276;
    public static final int input_widget_header = 2131755273;
    public static final int input_widget_input = 2131755274;
    public static final int list_view = 2131755232;
    public static final int main_content = 2131755233;
    public static final int main_title_text = 2131755186;
    /**
     * Each module_audio field with a _2 suffix is exactly 7 above its unsuffixed partner. Checked
     * for all five pairs: duration 298 to 305, selector 301 to 308, thumbnail 297 to 304,
     * thumbnail_container 295 to 302, and in the same way progress and title.
     */
    public static final int module_audio_duration = 2131755298;
    public static final int module_audio_duration_2 = 2131755305;
    public static final int module_audio_grid_layout_selector = 2131755301;
    public static final int module_audio_grid_layout_selector_2 = 2131755308;
    public static final int module_audio_grid_layout_thumbnail = 2131755297;
    public static final int module_audio_grid_layout_thumbnail_2 = 2131755304;
    public static final int module_audio_grid_layout_thumbnail_container = 2131755295;
    public static final int module_audio_grid_layout_thumbnail_container_2 = 2131755302;
    public static final int module_audio_player_notification_view_button_container = 2131755286;
    public static final int module_audio_player_notification_view_close = 2131755283;
    public static final int module_audio_player_notification_view_current_time = 2131755292;
    public static final int module_audio_player_notification_view_duration_progress_bar = 2131755291;
    public static final int module_audio_player_notification_view_image = 2131755281;
    public static final int module_audio_player_notification_view_next = 2131755289;
    public static final int module_audio_player_notification_view_play_and_pause = 2131755288;
    public static final int module_audio_player_notification_view_prev = 2131755287;
    public static final int module_audio_player_notification_view_progress_bar = 2131755285;
    public static final int module_audio_player_notification_view_title = 2131755284;
    public static final int module_audio_player_notification_view_total_time = 2131755293;
    public static final int module_audio_progress = 2131755296;
    public static final int module_audio_progress_2 = 2131755303;
    public static final int module_audio_title = 2131755299;
    public static final int module_audio_title_2 = 2131755306;
    public static final int module_content = 2131755279;
    public static final int module_entity_container = 2131755309;
    public static final int module_entity_image = 2131755310;
    public static final int module_entity_subtitle = 2131755312;
    public static final int module_entity_title = 2131755311;
    public static final int module_gallery_grid_view_container = 2131755268;
    public static final int module_gallery_image = 2131755269;
    public static final int module_header_header_container = 2131755315;
    public static final int module_header_module_header = 2131755316;
    public static final int module_header_module_title = 2131755314;
    public static final int module_image_full_screen_caption = 2131755157;
    public static final int module_image_full_screen_caption_container = 2131755156;
    public static final int module_image_full_screen_chevron_left = 2131755154;
    public static final int module_image_full_screen_chevron_right = 2131755155;
    public static final int module_image_full_screen_image = 2131755152;
    public static final int module_image_full_screen_position_text = 2131755153;
    /**
     * In the image grid layout, each _2 field is 4 above its partner: selector 322 to 326,
     * thumbnail 321 to 325, thumbnail_container 319 to 323. progress_bar_one (320) and
     * progress_bar_two (324) keep the same gap of 4.
     */
    public static final int module_image_grid_layout_selector = 2131755322;
    public static final int module_image_grid_layout_selector_2 = 2131755326;
    public static final int module_image_grid_layout_thumbnail = 2131755321;
    public static final int module_image_grid_layout_thumbnail_2 = 2131755325;
    public static final int module_image_grid_layout_thumbnail_container = 2131755319;
    public static final int module_image_grid_layout_thumbnail_container_2 = 2131755323;
    public static final int module_link_entity_row_container = 2131755327;
    public static final int module_link_entity_row_image = 2131755330;
    public static final int module_link_entity_row_progress_indicator = 2131755329;
    public static final int module_link_entity_text_header = 2131755333;
    public static final int module_link_entity_text_sub_header = 2131755334;
    public static final int module_link_link_row_container = 2131755335;
    public static final int module_link_link_row_text = 2131755338;
    public static final int module_location_address_container = 2131755345;
    public static final int module_location_address_text = 2131755347;
    public static final int module_location_distance_container = 2131755348;
    public static final int module_location_distance_text = 2131755350;
    public static final int module_location_map_image = 2131755343;
    public static final int module_location_map_image_container = 2131755341;
    public static final int module_my_favourites_chevron = 2131755261;
    public static final int module_my_favourites_container = 2131755252;
    public static final int module_my_favourites_image = 2131755255;
    public static final int module_my_favourites_remove_root = 2131755260;
    public static final int module_my_favourites_text_header = 2131755258;
    public static final int module_my_favourites_text_sub_header = 2131755259;
    public static final int module_no_connection_text = 2131755353;
    public static final int module_no_tickets_container = 2131755355;
    public static final int module_no_tickets_text = 2131755356;
    public static final int module_profile_tickets_card_view = 2131755380;
    public static final int module_profile_tickets_root = 2131755381;
    public static final int module_profile_tickets_ticket_date = 2131755386;
    public static final int module_profile_tickets_ticket_name = 2131755385;
    public static final int module_profile_tickets_ticket_quantity = 2131755384;
    /**
     * The register card-view values run 2131755363 through 2131755367 as first_name, last_name,
     * email, password, confirm_password, followed by terms_and_conditions_text (368) and
     * register_button_text (369). Name order shuffles them.
     */
    public static final int module_register_confirm_password_card_view = 2131755367;
    public static final int module_register_email_card_view = 2131755365;
    public static final int module_register_first_name_card_view = 2131755363;
    public static final int module_register_last_name_card_view = 2131755364;
    public static final int module_register_password_card_view = 2131755366;
    public static final int module_register_register_button_text = 2131755369;
    public static final int module_register_terms_and_conditions_text = 2131755368;
    public static final int module_show_more_root_container = 2131755168;
    public static final int module_show_more_text = 2131755370;
    /**
     * The sign-in fields fill 2131755372 through 2131755379: email card view, password card view,
     * sign-in button, sign_in_reset_password_container, forgot_password_email, reset_password,
     * sign_in_or, then facebook_login. Several of these sort far from the others by name.
     */
    public static final int module_sign_in_email_card_view = 2131755372;
    public static final int module_sign_in_forgot_password_email = 2131755376;
    public static final int module_sign_in_password_card_view = 2131755373;
    public static final int module_sign_in_reset_password = 2131755377;
    public static final int module_sign_in_sign_in_button_text = 2131755374;
    public static final int module_tagging_text = 2131755390;
    public static final int module_text_body = 2131755391;
    public static final int module_text_card_view = 2131755166;
    public static final int module_ticket_section_text = 2131755394;
    public static final int module_tour_container = 2131755396;
    public static final int module_tour_image = 2131755398;
    public static final int module_tour_story_bottom_dot = 2131755406;
    public static final int module_tour_story_container = 2131755407;
    public static final int module_tour_story_image = 2131755412;
    public static final int module_tour_story_progress_bar = 2131755411;
    public static final int module_tour_story_side_bar_center_number_text = 2131755405;
    public static final int module_tour_story_text = 2131755409;
    public static final int module_tour_story_text_sub_header = 2131755410;
    public static final int module_tour_story_top_dot = 2131755404;
    public static final int module_tour_text_header = 2131755401;
    public static final int module_tour_text_sub_header = 2131755402;
    public static final int module_video_duration = 2131755416;
    public static final int module_video_thumbnail = 2131755415;
    public static final int module_video_title = 2131755417;
    public static final int nav_menu_host_content_container = 2131755424;
    public static final int nav_menu_host_drawer_layout = 2131755423;
    public static final int nav_menu_host_menu_container = 2131755426;
    public static final int nav_menu_list_item_icon = 2131755428;
    public static final int nav_menu_list_item_selected_icon = 2131755427;
    public static final int nav_menu_list_item_title = 2131755429;
    public static final int nav_menu_list_view = 2131755421;
    public static final int navigation_drawer_header_image = 2131755430;
    public static final int no_location_warning_banner = 2131755422;
    public static final int notification_container = 2131755425;
    public static final int panaroma_background = 2131755443;
    public static final int panaroma_compass = 2131755444;
    public static final int panorama_blurring_view = 2131755265;
    public static final int panorama_content = 2131755262;
    public static final int panorama_header_view = 2131755263;
    public static final int panorama_logo = 2131755264;
    public static final int panorama_share = 2131755581;
    public static final int panorama_web_view_button = 2131755266;
    public static final int poi_container = 2131755238;
    public static final int poi_image = 2131755241;
    public static final int poi_subtitle = 2131755246;
    public static final int poi_title = 2131755244;
    public static final int progress_bar = 2131755174;
    public static final int progress_bar_one = 2131755320;
    public static final int progress_bar_two = 2131755324;
    public static final int redeemed_label = 2131755458;
    public static final int redeemed_overlay = 2131755382;
    public static final int session_tickets_view_pager = 2131755453;
    public static final int setting_change_password = 2131755150;
    public static final int setting_logout = 2131755151;
    public static final int sign_in_or = 2131755378;
    public static final int sign_in_reset_password_container = 2131755375;
    public static final int single_ticket_expanded_ticket_image = 2131755457;
    public static final int single_ticket_expanded_ticket_image_progress_bar = 2131755456;
    public static final int skip = 2131755468;
    public static final int sliding_layout = 2131755230;
    public static final int splash_custom_content = 2131755159;
    public static final int splash_no_connection_root = 2131755162;
    public static final int splash_permission_screen_root = 2131755161;
    public static final int splash_video_view = 2131755158;
    public static final int startup_panorama = 2131755470;
    public static final int story_module_view = 2131755387;
    public static final int story_module_view_a = 2131755564;
    public static final int story_module_view_b = 2131755565;
    public static final int tab_bar = 2131755188;
    public static final int tagging_left_overlay = 2131755473;
    public static final int tagging_list_item_container = 2131755476;
    public static final int tagging_list_item_image = 2131755479;
    public static final int tagging_list_item_text_sub_title = 2131755483;
    public static final int tagging_list_item_text_title = 2131755482;
    public static final int tagging_right_overlay = 2131755474;
    public static final int tagging_scroll_view = 2131755471;
    public static final int tagging_text = 2131755472;
    public static final int ticket_position = 2131755454;
    /**
     * tile_1 through tile_4 hold consecutive values 2131755490 through 2131755493, so each tile's
     * value is one above the previous tile's, matching the suffix order.
     */
    public static final int tile_1 = 2131755490;
    public static final int tile_2 = 2131755491;
    public static final int tile_3 = 2131755492;
    public static final int tile_4 = 2131755493;
    public static final int tile_header_container = 2131755485;
    public static final int tile_header_image = 2131755486;
    public static final int tile_homepage_header_view = 2131755484;
    public static final int tile_homepage_tour_number = 2131755489;
    public static final int tile_homepage_welcome = 2131755487;
    public static final int title_bar_text = 2131755463;
    public static final int title_container = 2131755202;
    public static final int toolbar = 2131755143;
    public static final int toolbar_text = 2131755545;
    public static final int top_title_text = 2131755203;
    public static final int tour_next_container = 2131755213;
    public static final int tour_previous_container = 2131755209;
    public static final int tour_stop_info_text = 2131755212;
    public static final int trice_local_notification_fragment_image = 2131755552;
    public static final int trice_local_notification_fragment_name = 2131755553;
    public static final int trice_local_notification_fragment_root = 2131755547;
    public static final int video_container = 2131755414;
    public static final int video_view = 2131755267;
    public static final int welcome_popup_close_button = 2131755573;
    public static final int welcome_popup_list_item_title = 2131755574;
    public static final int welcome_popup_list_view = 2131755570;
    public static final int welcome_popup_loading_indicator = 2131755571;
    public static final int welcome_popup_main_title = 2131755568;
    /**
     * Last field of the second block. The highest value in the file appears earlier, at
     * panorama_share (2131755581), which confirms again that position follows name rather than
     * value.
     */
    public static final int welcome_popup_subtitle = 2131755569;
}
