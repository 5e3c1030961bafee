/*
 * Wraps a response whose "data" array holds modules and whose "_embed" holds request embed data,
 * and hands the modules out tagged with a parent entity.
 */
package nz.co.dradevex.sdk.models.module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.models.RequestEmbed;
import nz.co.dradevex.sdk.models.entity.Entity;

public class OldModules {

    @SerializedName("data")
    List<Module> modules;

    @SerializedName("_embed")
    private RequestEmbed mEmbed;

    /**
     * Always builds a new list, which is empty when "data" was absent. Every module is copied in,
     * but only those whose type passes BaseModuleListItem.isValidModule get the parent set.
     */
    public List<Module> getAllModules(Entity parent) {
        List<Module> list;
        if (modules == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            for (Module module : modules) {
                if (BaseModuleListItem.isValidModule(module.getType())) {
                    module.setParent(parent);
                }
                list.add(module);
            }
        }

        return list;
    }

    public RequestEmbed getEmbed() {
        return mEmbed;
    }
}
