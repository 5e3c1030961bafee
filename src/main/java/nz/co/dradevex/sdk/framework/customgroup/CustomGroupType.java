/*
 * Kinds of custom group, and CustomGroup.isBasic checks for Basic.
 */
package nz.co.dradevex.sdk.framework.customgroup;

public enum CustomGroupType {
    Tour, Filter, Basic, FilterAndStories
}
