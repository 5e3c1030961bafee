/*
 * Handles a tap on a URL link row by posting an OpenUrlTask to a Handler on the current thread's
 * looper. The delay in milliseconds is SharedCounter.count as read at tap time, and OpenUrlTask
 * reads this listener's fields when it runs.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;

class UrlClickListener implements View.OnClickListener {

    final LinkModuleViewHolder holder;
    final ModuleBlock block;
    final Module module;

    UrlClickListener(LinkModuleViewHolder holder, ModuleBlock block, Module module) {
        this.holder = holder;
        this.block = block;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new OpenUrlTask(this), SharedCounter.count);
    }
}
