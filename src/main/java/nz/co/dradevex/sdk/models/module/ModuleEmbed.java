package nz.co.dradevex.sdk.models.module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * The {@code ModuleEmbed} class represents the embedded data for a module.
 */
public class ModuleEmbed {

    /**
     * These fields are filled only by Gson and stay null when the key is missing from the
     * response.
     */
    @SerializedName("entity")
    Entity entity;

    @SerializedName("blocks")
    ArrayList<ModuleBlock> blocks;

    @SerializedName("comments")
    ArrayList<ModuleComment> comments;

    /**
     * Returns the blocks that relate to this module.
     * @return
     * A list of {@link ModuleBlock}s which contain data
     * specific to this module.
     */
    public ArrayList<ModuleBlock> getBlocks() {
        // Returns the field itself, so changes the caller makes to the list are seen by this
        // embed.
        return blocks;
    }

    /**
     * Returns the comments that relate to this module.
     * @return
     * The <code>ArrayList</code> of {@link ModuleComment}s
     * for this module instance.
     */
    public ArrayList<ModuleComment> getComments() {
        return comments;
    }

    /**
     * Returns the embedded {@link Entity} of this module.
     * @return
     * The {@link Entity} for this module.
     */
    public Entity getEntity() {
        return entity;
    }
}
