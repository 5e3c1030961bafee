/*
 * Runnable that shows the service's current-track artwork in the player bar, preferring the
 * normal-size image URL and falling back to the low one.
 */
package nz.co.dradevex.sdk.framework.audio;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.models.module.ModuleBlock;

/**
 * Loads the current track's image (normal size, else low) into the player bar.
 */
class AudioNotificationImageLoader implements Runnable {

    final AudioHeadService service;

    AudioNotificationImageLoader(AudioHeadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Returns without doing anything until the bar exists and currentIndex lies inside
        // mediaBlocks; for example, index 3 of a 3-item list returns here instead of throwing.
        if (service.notificationView == null || service.mediaBlocks == null
                || service.currentIndex < 0 || service.currentIndex >= service.mediaBlocks.size()) {
            return;
        }
        ImageView imageView = (ImageView) service.notificationView.findViewById(ViewIds.module_audio_player_notification_view_image);
        if (imageView == null) {
            return;
        }
        ModuleBlock block = service.mediaBlocks.get(service.currentIndex);
        // A null or empty normal URL picks the low URL, even when that one is empty too.
        String url = TextUtils.isEmpty(block.getAudioImageNormal()) ? block.getAudioImageLow() : block.getAudioImageNormal();
        Glide.with(service.getApplicationContext()).load(url).centerCrop().into(imageView);
    }
}
