/*
 * View contract for the module list; all its methods come from ModuleListControls.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListControls;

public interface ModuleListView extends ModuleListControls {
}
