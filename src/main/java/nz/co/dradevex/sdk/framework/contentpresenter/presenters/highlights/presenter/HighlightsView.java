/*
 * Lists the screen operations the highlights presenter needs: the shared list controls plus
 * starting another activity.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

public interface HighlightsView extends ModuleListControls {
    void openActivity(Intent intent);
}
