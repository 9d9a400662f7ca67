/*
 * Closes the video dialog when media playback reports an error.
 */
package app.album.guide

import android.media.MediaPlayer

class DismissOnErrorListener(val dialog: VideoDialogFragment) :
    MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener.
        return false
    }
}
