/*
 * Receives a loaded module list via onLoaded, or a detail-free onFailure.
 */
package nz.co.dradevex.sdk.framework.entity.callback;

import java.util.List;

import nz.co.dradevex.sdk.models.module.Module;

public interface ModuleListCallback {

    void onFailure();

    void onLoaded(List<Module> list);

}
