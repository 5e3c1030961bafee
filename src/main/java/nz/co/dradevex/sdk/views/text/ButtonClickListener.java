/*
 * Wraps a button's click listener so each click must pass ClickThrottle and then reaches the
 * wrapped listener later, through DelayedClickRunnable.
 */
package nz.co.dradevex.sdk.views.text;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class ButtonClickListener implements View.OnClickListener {
    final ButtonWidget widget;
    final View.OnClickListener listener;

    ButtonClickListener(ButtonWidget widget, View.OnClickListener listener) {
        this.widget = widget;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Refused clicks are dropped; accepted ones run after SharedCounter.count milliseconds on
        // the calling thread's looper.
        if (ClickThrottle.tryAcquire()) {
            new Handler().postDelayed(new DelayedClickRunnable(this, v), SharedCounter.count);
        }
    }
}
