/*
 * Gives the tour list presenter its view type; it adds nothing beyond ModuleListControls.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

public interface TourListView extends ModuleListControls {
}
