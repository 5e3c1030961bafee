/*
 * Forwards each click to the service's skipPrevious. It keeps no state, so one instance serves
 * every click.
 */
package nz.co.dradevex.sdk.framework.audio;

import android.view.View;

/**
 * Player bar previous track.
 */
class AudioPreviousClickListener implements View.OnClickListener {

    final AudioHeadService service;

    AudioPreviousClickListener(AudioHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.skipPrevious();
    }
}
