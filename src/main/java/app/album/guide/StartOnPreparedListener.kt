/*
 * Starts playback of the given VideoView once its media player reports ready.
 */
package app.album.guide

import android.media.MediaPlayer
import android.widget.VideoView

class StartOnPreparedListener(private val videoView: VideoView) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}
