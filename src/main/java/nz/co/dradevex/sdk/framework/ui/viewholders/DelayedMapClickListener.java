/*
 * Each tap on the address area posts a DelayedOpenMapTask to run after SharedCounter.count
 * milliseconds. The task is built at tap time, so it keeps the module bound at that moment.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class DelayedMapClickListener implements View.OnClickListener {

    final LocationViewHolder holder;

    DelayedMapClickListener(LocationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new DelayedOpenMapTask(this), SharedCounter.count);
    }

}
