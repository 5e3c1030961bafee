/*
 * Each tap on the distance area posts a DirectionsTask to run after SharedCounter.count
 * milliseconds on the tapping thread's looper. The task takes the holder's module when it is built
 * during the click.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

class DelayedDirectionsClickListener implements View.OnClickListener {

    final LocationViewHolder holder;

    DelayedDirectionsClickListener(LocationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new DirectionsTask(this), SharedCounter.count);
    }

}
