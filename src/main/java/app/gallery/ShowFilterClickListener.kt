/*
 * Click handler that sends one event through EventReporter and another through EventDispatcher,
 * then shows the adapter's album dialog on its fragment manager if the dialog exists.
 */
package app.gallery

import android.view.View
import app.util.text.codec.bytes.ByteStringDecoder
import app.debug.cache.EventDispatcher
import com.app.common.EventReporter
import gallery.browse.GalleryAdapter

internal class ShowFilterClickListener(private val gallery: GalleryAdapter) : View.OnClickListener {
    override fun onClick(p0: View?) {
        EventReporter.reportEvent(ByteStringDecoder.decode(byteArrayOf(), 110))
        EventDispatcher
            .onEvent(ByteStringDecoder.decode(byteArrayOf(), 244))
        // When the dialog is still null, both events are reported anyway but nothing is shown.
        if (gallery.albumDialog != null) {
            gallery.albumDialog!!.show(
                gallery.supportFragmentManager,
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 26)
            )
        }
    }
}
