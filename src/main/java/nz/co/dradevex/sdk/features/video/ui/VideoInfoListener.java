package nz.co.dradevex.sdk.features.video.ui;

import android.media.MediaPlayer;

class VideoInfoListener implements MediaPlayer.OnInfoListener {

    final VideoPlayerFragment fragment;

    VideoInfoListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        String msg = null;
        // Each listed info code, including unknown and video track lagging, is treated as a
        // playback error; other codes are ignored.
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
        // msg serves only as a flag; its text is never logged.
        if (fragment.presenter != null && msg != null) {
            fragment.presenter.onPlaybackError();
        }
        // Returning false tells MediaPlayer the info was not handled.
        return false;
    }
}
