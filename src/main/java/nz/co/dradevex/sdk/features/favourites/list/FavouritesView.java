package nz.co.dradevex.sdk.features.favourites.list;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

/**
 * View contract for the favourites screen, adding subtitle and count-offset operations to the
 * shared module-list controls.
 */
public interface FavouritesView extends ModuleListControls {
    void showSubtitleForCount(int offset);
    void showSubtitle(String subtitle);
}
