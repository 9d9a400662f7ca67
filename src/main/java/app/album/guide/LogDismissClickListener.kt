/*
 * Records a fixed event through EventDispatcher on click, then dismisses the album dialog
 * fragment.
 */
package app.album.guide

import android.view.View
import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder

class LogDismissClickListener(private val dialog: AlbumDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 203))
        dialog.dismiss()
    }
}
