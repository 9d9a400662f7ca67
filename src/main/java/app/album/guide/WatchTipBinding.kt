package app.album.guide

import android.view.View

class WatchTipBinding(val dialog: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Playback is stopped and suspended before dismissing.
        VideoDialogFragment.getBinding(dialog).appendAndLogInfoInts.stopPlayback()
        VideoDialogFragment.getBinding(dialog).appendAndLogInfoInts.suspend()
        dialog.dismiss()
    }
}
