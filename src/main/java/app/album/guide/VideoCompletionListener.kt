/*
 * When playback finishes, it suspends the fragment's video view, releasing its player, and then
 * dismisses the dialog.
 */
package app.album.guide

import android.media.MediaPlayer

internal class VideoCompletionListener(
    internal val switchOrCancel: VideoDialogFragment,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        switchOrCancel.binding.videoView.suspend()
        switchOrCancel.dismiss()
    }
}
