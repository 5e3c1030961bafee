/*
 * Holds the request paths and JSON keys as shared string constants, so every caller uses one
 * spelling. BUILDING_ROOM_INFO_PATH is BUILDING_PATH followed by a query part after the question
 * mark, and the markers path also carries a query part.
 */
package nz.co.rallavo.maps.internal.mapscreen;

/**
 * Constants for the APIs.
 */
public class ApiConstants {

    // paths
    public static final String BUILDING_LIST_PATH = "maps/building-list";
    public static final String BUILDING_PATH = "maps/building";
    public static final String BUILDING_ROOM_INFO_PATH = "maps/building?room_info";
    public static final String MARKERS_PORTAL_INFO_PATH = "maps/markers?portal_info";

    // keys
    public static final String BUILDING = "building";
    public static final String BUILDINGS = "buildings";

    public static final String BUILDING_UID = "building_uid";
    public static final String FLOOR_UID = "floor_uid";
    public static final String FLOOR = "floor";
    public static final String MARKERS = "markers";

    public static final String ERROR = "error";
    public static final String OUTPUT = "output";
}
