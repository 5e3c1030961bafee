/*
 * Background loop that samples the host's playback position about every 600 ms and hands each
 * non-null sample to the presenter on the UI thread, where updatePosition adds it to the watched
 * time.
 */
package nz.co.dradevex.sdk.features.video.player;

import android.os.AsyncTask;

/**
 * Continuously polls for player position.
 */

class PositionTask extends AsyncTask<Void, Integer, Void> {
    final VideoPlayerPresenter presenter;

    PositionTask(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(Void... objects) {
        while (!isCancelled()) {
            Integer pos = presenter.proxy.getCurrentPosition();
            if (pos != null) {
                publishProgress(pos);
            }
            try {
                // cancel(true) interrupts this sleep, which ends the loop.
                Thread.sleep(600L);
            } catch (InterruptedException e) {
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        presenter.updatePosition(values[0]);
    }
}
