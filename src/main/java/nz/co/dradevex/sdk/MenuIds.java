/*
 * Two names with consecutive values, 2131886080 and 2131886081, inlined into callers at compile
 * time.
 */
package nz.co.dradevex.sdk;

public final class MenuIds {
  public static final int content_presenter_host_menu = 2131886080;
  public static final int panorama_menu = 2131886081;
}
