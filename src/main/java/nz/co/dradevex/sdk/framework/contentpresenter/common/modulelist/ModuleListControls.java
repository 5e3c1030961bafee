/*
 * Declares calls for showing module items, turning a loading indicator on and off, and showing a
 * no-connection state.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public interface ModuleListControls {
    void showModules(List<BaseModuleListItem> modules);
    void showLoading();
    void hideLoading();
    void showNoConnection();
}
