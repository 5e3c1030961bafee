package nz.co.dradevex.sdk.features.video.ui;

import android.os.Bundle;

import nz.co.dradevex.sdk.activities.BaseActivity;

/**
 * Full-screen host for VideoPlayerFragment (uploaded videos). Takes the extras VPU (video URL), VPT
 * (title) and entity_uid, as sent by VideoBlockClickListener.
 */
public class VideoPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, VideoPlayerFragment.newInstance(
                            extras.getString("VPU"), extras.getString("VPT"), extras.getString("entity_uid")))
                    .commit();
        }
    }
}
