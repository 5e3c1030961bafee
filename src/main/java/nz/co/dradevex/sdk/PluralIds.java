/*
 * Holds five int id constants, numbered consecutively from 2131820544 to 2131820548 in field
 * order, none shared with other holders.
 */
package nz.co.dradevex.sdk;

public final class PluralIds {
    public static final int favourites_sub_title = 2131820544;
    public static final int story_count_suffix = 2131820545;
    public static final int tk_wayfinding_distance_floors = 2131820546;
    public static final int tk_wayfinding_distance_minutes = 2131820547;
    public static final int tour_stop = 2131820548;
}
