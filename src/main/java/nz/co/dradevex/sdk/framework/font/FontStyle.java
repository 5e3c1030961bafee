/*
 * Keys of TypefaceManager's typeface map, one for each font role the provider exposes.
 */
package nz.co.dradevex.sdk.framework.font;

enum FontStyle {
    Normal,
    Bold,
    HeadingNormal,
    HeadingBold,
    ModuleHeadingNormal,
    ModuleHeadingBold,
    MenuHeadingFont,
    ShowMore,
    Tab,
    Welcome,
    RallaVoLocalNotification,
    ContentPresenterToolbarOnly,
}
