package nz.co.dradevex.sdk.features.video.ui;

import android.media.MediaPlayer;
import android.util.Log;

class VideoInfoListener implements MediaPlayer.OnInfoListener {

    final VideoPlayerFragment fragment;

    VideoInfoListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        String msg = null;
        // Each listed info code, including unknown and video track lagging, is logged as
        // information; other codes are ignored.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                msg = "Media Info, Media Info Bad Interleaving ";
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                msg = "MediaInfo, Media Info Metadata Update ";
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                msg = "Media Info, Media Info Not Seekable ";
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                msg = "Media Info, Media Info Unknown ";
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                msg = "MediaInfo, Media Info Video Track Lagging ";
                break;
            default:
                break;
        }
        // Info events do not indicate a playback failure, so msg is only logged.
        if (msg != null) {
            Log.i("VideoInfoListener", msg);
        }
        // Returning false tells MediaPlayer the info was not handled.
        return false;
    }
}
