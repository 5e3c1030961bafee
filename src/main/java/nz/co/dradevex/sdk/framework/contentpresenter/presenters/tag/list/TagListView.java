/*
 * View contract for the tag list: ModuleListControls plus openIntent, which
 * TagListItemClickListener calls to open a tag's screen.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

public interface TagListView extends ModuleListControls {
    void openIntent(Intent launchIntent);
}
