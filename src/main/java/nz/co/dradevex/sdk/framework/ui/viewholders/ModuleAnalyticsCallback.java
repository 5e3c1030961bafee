package nz.co.dradevex.sdk.framework.ui.viewholders;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.SharedTransitionListener;

/**
 * Shares elements in the transition only after the holder's image has loaded, and records a link
 * event when the transition is prepared.
 */
class ModuleAnalyticsCallback implements SharedTransitionListener {

    final LinkModuleViewHolder holder;
    final ModuleBlock block;
    final Module module;
    final Entity entity;

    ModuleAnalyticsCallback(LinkModuleViewHolder holder, ModuleBlock block, Module module, Entity entity) {
        this.holder = holder;
        this.block = block;
        this.module = module;
        this.entity = entity;
    }

    @Override
    public boolean shouldShareElements() {
        // Stays false until ImageLoadListener sees a loaded image, so a failed or unfinished load
        // shares no element.
        return holder.transitionPending;
    }

    @Override
    public void prepareTransition() {
        // If module.getParent() returns null, this throws a NullPointerException.
        SdkApplication.getComponent().getAnalyticsComponent().trackLink(block.getDisplayText(),
                module.getParent().getName(),
                entity.getName(),
                entity.getUid());
    }

}
