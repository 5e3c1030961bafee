/*
 * Click handler for the header area that defers navigation. Each click posts a TileNavigationTask,
 * which reads this listener's entity list and parent entity.
 */
package nz.co.dradevex.sdk.features.tilehomepage.ui;

import android.os.Handler;
import android.view.View;

import java.util.List;

import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.state.SharedCounter;

class TileClickListener implements View.OnClickListener {

    final TileHomepageViewImpl mCallback;

    final List mEntities;

    final Entity mEntity;

    TileClickListener(final TileHomepageViewImpl callback, final List entities, final Entity entity) {
        mCallback = callback;
        mEntities = entities;
        mEntity = entity;
    }

    @Override
    public void onClick(View v) {
        // A no-argument Handler binds to the looper of the thread creating it, here the UI thread
        // handling the click. The delay in milliseconds is read from SharedCounter.count at click
        // time. Repeated clicks each post another task.
        Handler h = new Handler();
        h.postDelayed(new TileNavigationTask(this), SharedCounter.count);
    }

}
