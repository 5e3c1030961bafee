package nz.co.dradevex.sdk.features.favourites.list.event;

/**
 * The one kind of favourites-list event, which is the only case the presenter's switch handles.
 */
public enum FavouriteEventType {
    FavouriteRemoved
}
