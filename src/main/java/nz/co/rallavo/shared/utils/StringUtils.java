package nz.co.rallavo.shared.utils;

/**
 * String checks of the RallaVo libraries.
 */
public final class StringUtils {
    private StringUtils() { }

    /** True for null and for "". */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /** "" for null, else the string itself. */
    public static String emptyIfNull(String string) {
        return string == null ? "" : string;
    }
}
