/*
 * Reads and writes header settings in an Android Bundle under fixed string keys, so a caller can
 * build the arguments once and each header view reads the fields it uses. Each setter writes one
 * key and its matching getter reads it back. When a key is absent, getters fall back to the Bundle
 * defaults: false for flags, 0 for ints, and null for strings and the tab bar type. The favourite
 * state is stored as its enum ordinal and the tab bar type as a serializable value.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;

public class HeaderArgs {
    // Basic params
    private static final String OwnerId = "OwnerId";
    private static final String EnableImageClick = "EnableImageClick";
    private static final String SlideEffect = "SlideEffect";
    private static final String CircularImage = "CircularImage";
    private static final String RevealEffect = "RevealEffect";

    private static final String ImageUrl = "ImageUrl";
    private static final String HasFavouriteButton = "HasFavouriteButton";
    private static final String PreserveImageAspectRatio = "PreserveImageAspectRatio";

    private static final String TopTitle = "TopTitle";
    private static final String Title = "Title";
    private static final String MainTitleColor = "MainTitleColor";
    private static final String ImageScrimDisabled = "ImageScrimDisabled";

    // Toolbar header parameters
    private static final String ToolBarColor = "ToolBarColor";
    private static final String ToolbarIcon = "ToolbarIcon";

    // Tab Layout parameter constants
    private static final String TabBarDisplayType = "TabBarDisplayType";

    // Tour stop parameter constants
    private static final String TourStopInfoText = "TourStopInfoText";
    private static final String TourStopShowPreviousButton = "TourStopShowPreviousButton";
    private static final String TourStopShowNextButton = "TourStopShowNextButton";

    public static void setOwnerId(Bundle args, String ownerId) { args.putString(OwnerId, ownerId); }

    public static void setEnableImageClick(Bundle args, boolean enableImageClick) { args.putBoolean(EnableImageClick, enableImageClick); }

    /**
     * When true, the scrolling header attaches a click listener to its image container.
     */
    public static boolean isEnableImageClick(Bundle args) { return args.getBoolean(EnableImageClick); }

    public static void setSlideEffect(Bundle args, boolean slideEffect) { args.putBoolean(SlideEffect, slideEffect); }

    public static boolean isSlideEffect(Bundle args) { return args.getBoolean(SlideEffect); }

    public static void setCircularImage(Bundle args, boolean circularImage) { args.putBoolean(CircularImage, circularImage); }

    public static boolean isCircularImage(Bundle args) { return args.getBoolean(CircularImage); }

    public static void setRevealEffect(Bundle args, boolean revealEffect) { args.putBoolean(RevealEffect, revealEffect); }

    public static boolean isRevealEffect(Bundle args) { return args.getBoolean(RevealEffect); }

    public static void setPreserveImageAspectRatio(Bundle args, boolean preserveAspectRatio) { args.putBoolean(PreserveImageAspectRatio, preserveAspectRatio); }

    public static boolean isPreserveImageAspectRatio(Bundle args) { return args.getBoolean(PreserveImageAspectRatio); }

    public static void setImageUrl(Bundle args, String imageUrl) { args.putString(ImageUrl, imageUrl); }

    public static String getImageUrl(Bundle args) { return args.getString(ImageUrl); }

    /**
     * Stores the ordinal, so the declaration order in FavouriteState defines the stored numbers. A
     * null state throws here before anything is written.
     */
    public static void setFavouriteState(Bundle args, FavouriteState favouriteState) { args.putInt(HasFavouriteButton, favouriteState.ordinal()); }

    /**
     * An absent key reads as 0, which is UNKNOWN, so the scrolling header leaves its favourite
     * button as it was. A stored int outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static FavouriteState getFavouriteState(Bundle args) {
        final int favouriteStateInt = args.getInt(HasFavouriteButton);
        return FavouriteState.values()[favouriteStateInt]; }

    public static void setTopTitle(Bundle args, String topTitle) { args.putString(TopTitle, topTitle); }

    public static String getTopTitle(Bundle args) { return args.getString(TopTitle); }

    public static void setTitle(Bundle args, String title) { args.putString(Title, title); }

    public static String getTitle(Bundle args) { return args.getString(Title); }

    /**
     * Zero doubles as "not set": the toolbar header applies only a non-zero title colour, so fully
     * transparent black cannot be chosen this way.
     */
    public static void setMainTitleColor(Bundle args, int titleColor) { args.putInt(MainTitleColor, titleColor); }

    public static int getMainTitleColor(Bundle args) { return args.getInt(MainTitleColor); }

    /**
     * Follows the same rule as the title colour: zero leaves the toolbar background unchanged.
     */
    public static void setToolbarColor(Bundle args, int toolbarColor) { args.putInt(ToolBarColor, toolbarColor); }

    public static int getToolbarColor(Bundle args) { return args.getInt(ToolBarColor); }

    /**
     * A drawable resource id. Zero means no icon, and a non-zero id makes the toolbar header hide
     * its title.
     */
    public static void setToolbarIcon(Bundle args, int toolbarIcon) { args.putInt(ToolbarIcon, toolbarIcon); }

    public static int getToolbarIcon(Bundle args) { return args.getInt(ToolbarIcon); }

    /**
     * Stored as a Serializable enum. An absent key reads back as null, and the base header then
     * leaves its tab bars unchanged.
     */
    public static void setTabBarDisplayType(Bundle args, TourStopVisibility tabBarDisplayType) { args.putSerializable(TabBarDisplayType, tabBarDisplayType); }

    /**
     * An entry of another type stored under this key would throw ClassCastException here.
     */
    public static TourStopVisibility getTabBarDisplayType(Bundle args) { return (TourStopVisibility) args.getSerializable(TabBarDisplayType); }

    public static void setTourStopInfoText(Bundle args, String tourStopInfoText) { args.putString(TourStopInfoText, tourStopInfoText); }

    public static String getTourStopInfoText(Bundle args) { return args.getString(TourStopInfoText); }

    /**
     * Both tour stop flags default to false, so a bundle that sets only the info text shows
     * neither navigation container.
     */
    public static void setTourStopShowPrevious(Bundle args, boolean showPrevious) { args.putBoolean(TourStopShowPreviousButton, showPrevious); }

    public static boolean isTourStopShowPrevious(Bundle args) { return args.getBoolean(TourStopShowPreviousButton); }

    public static void setTourStopShowNext(Bundle args, boolean showNext) { args.putBoolean(TourStopShowNextButton, showNext); }

    public static boolean isTourStopShowNext(Bundle args) { return args.getBoolean(TourStopShowNextButton); }

    /**
     * Defaults to false, which keeps the scrim shown unless this is set.
     */
    public static void setImageScrimDisabled(Bundle args, boolean imageScrimDisabled) { args.putBoolean(ImageScrimDisabled, imageScrimDisabled); }

    public static boolean isImageScrimDisabled(Bundle args) { return args.getBoolean(ImageScrimDisabled); }
}
