/*
 * Gives 28 names fixed int values in one final class with no methods. Each is a public static
 * final int set from a literal, so it is copied into reading classes at compile time. Together the
 * fields use each number from 2131558400 to 2131558427 exactly once, a range that overlaps neither
 * DimensionIds nor MenuIds.
 */
package nz.co.dradevex.sdk;

public final class IntegerIds {
  /**
   * The first four values are out of name order: these two abc_config_ fields hold 2131558402 and
   * 2131558403, after abc_max_action_buttons at 2131558400 and design_snackbar_text_max_lines at
   * 2131558401.
   */
  public static final int abc_config_activityDefaultDur = 2131558402;
  public static final int abc_config_activityShortDur = 2131558403;
  public static final int abc_max_action_buttons = 2131558400;
  /**
   * From here, each field takes the next number in listing order, 2131558404 through 2131558427.
   */
  public static final int bottom_sheet_slide_duration = 2131558404;
  public static final int cancel_button_image_alpha = 2131558405;
  public static final int content_presenter_data_load_delay = 2131558406;
  public static final int default_blur_radius = 2131558407;
  public static final int default_downsample_factor = 2131558408;
  public static final int design_snackbar_text_max_lines = 2131558401;
  public static final int entity_header_container_slide_in_left_duration = 2131558409;
  public static final int fab_button_grow_in_delay = 2131558410;
  public static final int fab_button_grow_in_duration = 2131558411;
  public static final int fab_elevation = 2131558412;
  public static final int fragment_replacement_delay = 2131558413;
  public static final int google_play_services_version = 2131558414;
  public static final int highlights_title_shadow_dx = 2131558415;
  public static final int highlights_title_shadow_dy = 2131558416;
  public static final int highlights_title_shadow_radius = 2131558417;
  public static final int panorama_animation_time = 2131558418;
  public static final int panorama_start_position = 2131558419;
  public static final int progress_dialog_show_delay = 2131558420;
  public static final int shared_element_transition_duration = 2131558421;
  public static final int splash_permission_slide_down = 2131558422;
  public static final int status_bar_notification_info_maxnum = 2131558423;
  public static final int tk_map_point_of_interest_view_animation_time = 2131558424;
  public static final int tk_wayfinding_header_view_animation_time = 2131558425;
  public static final int tk_wayfinding_nav_controls_view_animation_time = 2131558426;
  public static final int toolbar_elevation = 2131558427;
}
