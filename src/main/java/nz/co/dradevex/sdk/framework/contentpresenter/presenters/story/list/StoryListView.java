/*
 * View contract for the story list; every operation it offers is inherited from
 * ModuleListControls.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

public interface StoryListView extends ModuleListControls {
}
