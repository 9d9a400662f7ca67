/*
 * On click, stops the dialog's video and closes the dialog.
 */
package app.album.guide

import android.view.View

class WatchTipBinding(val dialog: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.binding.videoView.stopPlayback()
        // Suspend releases the video view's player after playback stops, before the dialog closes.
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
