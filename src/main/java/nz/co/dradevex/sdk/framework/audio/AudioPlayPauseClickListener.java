/*
 * Forwards each click to the service's resume, so a click only ever resumes playback. It keeps no
 * state of its own.
 */
package nz.co.dradevex.sdk.framework.audio;

import android.view.View;

/**
 * Player bar play button; resumes playback.
 */
class AudioPlayPauseClickListener implements View.OnClickListener {

    final AudioHeadService service;

    AudioPlayPauseClickListener(AudioHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.resume();
    }
}
