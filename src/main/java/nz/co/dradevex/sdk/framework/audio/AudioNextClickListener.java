/*
 * Forwards each click to the service's skipNext. It keeps no state of its own, so one instance
 * serves every click.
 */
package nz.co.dradevex.sdk.framework.audio;

import android.view.View;

/**
 * Player bar next track.
 */
class AudioNextClickListener implements View.OnClickListener {

    final AudioHeadService service;

    AudioNextClickListener(AudioHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.skipNext();
    }
}
