package nz.co.dradevex.sdk.framework.audio;

import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;

/**
 * Player bar close button: stops the player and removes the bar after the global click delay.
 */
class AudioDelayedClickListener implements View.OnClickListener, Runnable {

    final AudioHeadService service;

    AudioDelayedClickListener(AudioHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.handler.postDelayed(this, SharedCounter.count);
    }

    @Override
    public void run() {
        service.dismiss();
    }
}
