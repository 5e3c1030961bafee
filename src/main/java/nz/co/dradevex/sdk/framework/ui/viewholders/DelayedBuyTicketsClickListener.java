/*
 * Turns a tap on the no-tickets container into a BuyTicketsTask. The task is posted to run after
 * SharedCounter.count milliseconds and reads the tapped holder.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class DelayedBuyTicketsClickListener implements View.OnClickListener {

    final NoTicketsViewHolder holder;

    DelayedBuyTicketsClickListener(NoTicketsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // new Handler() binds to the looper of the thread calling onClick, so the task later runs
        // on that same thread. The delay is read at tap time.
        new Handler().postDelayed(new BuyTicketsTask(this), SharedCounter.count);
    }

}
