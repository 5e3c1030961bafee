/*
 * Enumerates seventeen named app features, from user accounts and ticketing to the explore map and
 * panorama.
 */
package nz.co.dradevex.sdk.framework.features.model;

public enum FeatureFlag {
    UserAccount,
    FacebookAppTracking,
    Ticketing,
    RallaVo,
    RallaVoWelcomePopup,
    CustomLauncher,
    CustomMenu,
    Favourite,
    HomeButton,
    BlurredEntityBackground,
    WayFinding,
    Share,
    Tagging,
    VideoSplash,
    ExploreMap,
    UseProfileImages,
    Panorama
}
