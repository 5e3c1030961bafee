package nz.co.dradevex.sdk.navigation;

/**
 * Kinds of page that a navigation item can open, one value per destination screen.
 */
public enum PageType {
    ModulesList,
    StoriesList,
    GroupList,
    ToursList,
    SignIn,
    Tickets,
    CustomGroupType,
    FavouriteList,
    Register,
}
