/*
 * Runnable that ModuleListPresenter.bind posts for the delayed first load; it calls loadModules
 * with refreshItems false, while the public load passes true.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list;

/*package*/ class ModuleListRefreshTask implements Runnable {

    final ModuleListPresenter owner;

    ModuleListRefreshTask(ModuleListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadModules(false);

    }
}
