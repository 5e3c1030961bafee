/*
 * Declares what the presenter calls on its view: show module items and reload.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public interface ModuleListView {
    void showModules(List<BaseModuleListItem> modules);
    void reload();
}
