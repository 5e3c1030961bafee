/*
 * Receives the result of a module load started by ModuleListPresenter.loadModules. Both outcomes
 * hide the loading indicator first; success hands the modules to the presenter for conversion into
 * list items, failure shows the no-connection state.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.ModuleListCallback;
import nz.co.dradevex.sdk.models.module.Module;

/*package*/ class ModuleListLoadCallback implements ModuleListCallback {

    final ModuleListPresenter owner;

/*package*/ ModuleListLoadCallback(ModuleListPresenter owner) {
    this.owner = owner;
}

@Override
public void onLoaded(List<Module> modules) {
    owner.proxy.hideLoading();

    owner.onModulesLoaded(modules);
}

@Override
public void onFailure() {
    owner.proxy.hideLoading();

    owner.proxy.showNoConnection();

}
}
