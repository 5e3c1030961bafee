/*
 * Opens the holder's buy-tickets URL in an app that can view it. It runs as the delayed task
 * posted by DelayedBuyTicketsClickListener.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.net.Uri;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

class BuyTicketsTask implements Runnable {

    final DelayedBuyTicketsClickListener listener;

    BuyTicketsTask(DelayedBuyTicketsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The URL is read from the holder only when the task runs. If DateTimeUtils.isEmpty
        // reports it empty, the exception is thrown from this posted task and not from the click
        // itself.
        if (DateTimeUtils.isEmpty(listener.holder.buyTicketsUrl)) {
            throw new IllegalArgumentException("No buy tickets url specified");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(listener.holder.buyTicketsUrl));

        listener.holder.itemView.getContext().startActivity(intent);
    }

}
