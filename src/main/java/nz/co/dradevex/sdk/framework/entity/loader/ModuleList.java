/*
 * Gson target for a module response. The JSON "data" array fills modules, and modulesWithParent
 * copies it into a new list, setting the given entity as parent on each module whose type
 * BaseModuleListItem.isValidModule accepts.
 */
package nz.co.dradevex.sdk.framework.entity.loader;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;

class ModuleList {

    @SerializedName("data")
    List<Module> modules;

    private ModuleList() {
        // NOP
    }

    public List<Module> modulesWithParent(Entity entity) {
        List<Module> result;
        // A missing data key leaves modules null and gives an empty list. Modules with an invalid
        // type are still kept, only without a parent.
        if (modules == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (Module module : modules) {
                if (BaseModuleListItem.isValidModule(module.getType())) {
                    module.setParent(entity);
                }
                result.add(module);
            }
        }
        return result;
    }
}
