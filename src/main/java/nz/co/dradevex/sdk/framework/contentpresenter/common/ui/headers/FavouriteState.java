/*
 * Favourite button states. Arguments store the ordinal, so UNKNOWN, at ordinal zero, is the
 * default.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

/**
 * Favourite button state
 */
public enum FavouriteState {
    UNKNOWN,
    HIDE,
    ON,
    OFF
}
