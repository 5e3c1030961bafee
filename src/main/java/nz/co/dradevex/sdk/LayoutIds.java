/*
 * Mirrors layout resource ids one-to-one: each public constant has the same name as an R.layout
 * field and holds that field's value. Other code can read layout ids from this one class instead
 * of R. The class has no behaviour and no state beyond these values.
 */
package nz.co.dradevex.sdk;

/**
 * The layout ids that the SDK's screens and rows inflate: the R.layout ids of the layouts this project ships.
 */
public final class LayoutIds {
    /**
     * Every constant below follows the same rule: its name matches the R.layout field it copies.
     * Adding, renaming or removing a layout resource therefore means changing the matching line
     * here, or this class stops compiling.
     */
    public static final int activity_change_password = R.layout.activity_change_password;
    public static final int activity_full_screen_view_pager = R.layout.activity_full_screen_view_pager;
    public static final int activity_module_gallery = R.layout.activity_module_gallery;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int activity_single_image_full_screen = R.layout.activity_single_image_full_screen;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int activity_text_module_expand = R.layout.activity_text_module_expand;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int activity_youtube = R.layout.activity_youtube;
    /**
     * Constants are kept in alphabetical order of resource name. The order carries no meaning,
     * since callers read each constant by name, and a duplicate name would be a compile error
     * anyway.
     */
    public static final int button_widget = R.layout.button_widget;
    public static final int content_presenter_basic_title_header_view = R.layout.content_presenter_basic_title_header_view;
    public static final int content_presenter_fragment = R.layout.content_presenter_fragment;
    public static final int content_presenter_host_fragment = R.layout.content_presenter_host_fragment;
    public static final int content_presenter_scrolling_image_header_view = R.layout.content_presenter_scrolling_image_header_view;
    public static final int explore_map_fragment = R.layout.explore_map_fragment;
    public static final int explore_map_item_window = R.layout.explore_map_item_window;
    public static final int explore_map_list_poi = R.layout.explore_map_list_poi;
    public static final int favourites_item_view_holder_option1 = R.layout.favourites_item_view_holder_option1;
    public static final int fragment_module_image_detail = R.layout.fragment_module_image_detail;
    public static final int fragment_panorama = R.layout.fragment_panorama;
    public static final int fragment_video_player = R.layout.fragment_video_player;
    public static final int gridlayout_module_gallery = R.layout.gridlayout_module_gallery;
    public static final int highlights_presenter_action_button = R.layout.highlights_presenter_action_button;
    public static final int input_widget = R.layout.input_widget;
    /**
     * The module_ entries continue the same sorted order. A new layout with this prefix goes in
     * its sorted place among them.
     */
    public static final int module_audio_material = R.layout.module_audio_material;
    public static final int module_audio_player_notification_view = R.layout.module_audio_player_notification_view;
    public static final int module_audio_row = R.layout.module_audio_row;
    public static final int module_entity = R.layout.module_entity;
    public static final int module_entity_full_image = R.layout.module_entity_full_image;
    public static final int module_location_material = R.layout.module_location_material;
    public static final int module_no_connection = R.layout.module_no_connection;
    public static final int module_no_tickets = R.layout.module_no_tickets;
    public static final int module_register = R.layout.module_register;
    public static final int module_sign_in = R.layout.module_sign_in;
    public static final int module_single_ticket_collapsed = R.layout.module_single_ticket_collapsed;
    public static final int module_story_view_holder = R.layout.module_story_view_holder;
    public static final int module_tagging = R.layout.module_tagging;
    public static final int module_text_material = R.layout.module_text_material;
    public static final int module_ticket_section = R.layout.module_ticket_section;
    public static final int module_tour = R.layout.module_tour;
    public static final int module_tour_story = R.layout.module_tour_story;
    /**
     * The nav_menu_ entries sort footer before header because the list is ordered by name alone.
     */
    public static final int nav_menu_fragment = R.layout.nav_menu_fragment;
    public static final int nav_menu_host_activity = R.layout.nav_menu_host_activity;
    public static final int nav_menu_list_item = R.layout.nav_menu_list_item;
    public static final int nav_menu_list_view_footer = R.layout.nav_menu_list_view_footer;
    public static final int nav_menu_list_view_header = R.layout.nav_menu_list_view_header;
    /**
     * panaroma_section keeps the resource's own spelling and must match R.layout.panaroma_section
     * exactly, or this line does not compile.
     */
    public static final int panaroma_section = R.layout.panaroma_section;
    public static final int session_tickets_fragment = R.layout.session_tickets_fragment;
    public static final int single_ticket_expanded = R.layout.single_ticket_expanded;
    public static final int startup_panorama = R.layout.startup_panorama;
    public static final int tagging_header_view = R.layout.tagging_header_view;
    public static final int tagging_list_item = R.layout.tagging_list_item;
    public static final int tile_homepage = R.layout.tile_homepage;
    public static final int trice_local_notification_fragment = R.layout.trice_local_notification_fragment;
    /**
     * The view_holder_ entries are sorted by their full names, so the two_column_ pair follows
     * highlight.
     */
    public static final int view_holder_explore_map_list_poi = R.layout.view_holder_explore_map_list_poi;
    public static final int view_holder_highlight = R.layout.view_holder_highlight;
    public static final int view_holder_two_column_entity = R.layout.view_holder_two_column_entity;
    public static final int view_holder_two_column_explore_map_list_poi = R.layout.view_holder_two_column_explore_map_list_poi;
    public static final int welcome_popup_fragment = R.layout.welcome_popup_fragment;
    public static final int welcome_popup_list_item = R.layout.welcome_popup_list_item;
}
