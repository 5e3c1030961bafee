/*
 * Holds the parsed module list from CustomTypeCallback and, when run on the loader's mainThread
 * executor, passes it unchanged to the caller's onLoaded.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import java.util.List;

import nz.co.dradevex.sdk.models.module.Module;

class CustomTypeResultNotifier implements Runnable {

    final CustomTypeCallback parent;
    final List<Module> modules;

    CustomTypeResultNotifier(CustomTypeCallback parent, List<Module> modules) {
        this.parent = parent;
        this.modules = modules;
    }

    @Override
    public void run() {
        parent.callback.onLoaded(modules);
    }
}
