/*
 * Handles clicks on a popup's anchor image by choosing one of two paths from the result of
 * popup.oOoOo00(). When that result is false, it logs a decoded message, calls oo00Oo0 with the
 * anchor, 2 and 0, and disables the anchor. Otherwise it logs a different message and calls
 * o0OO0ooO.
 */
package app.guide.tutorial

import android.view.View
import android.widget.ImageView
import app.feature.lock.ui.empty.AppEnvironment
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ConfirmClickListener(
    @JvmField val popup: EasyPopup,
    @JvmField val anchor: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.oOoOo00()) {
            val logger = AppEnvironment.getKeyAHandleInstance()
            // XOR-chained byte decoding
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 79).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.oo00Oo0(anchor, 2, 0)
            // The anchor stays disabled until something sets isEnabled back to true, as
            // AdStatusNotifier does after a dismissal.
            anchor.isEnabled = false
            // Returning here stops the second logging call and o0OO0ooO from also running.
            return
        }
        val logger = AppEnvironment.getKeyAHandleInstance()
        // XOR-chained byte decoding
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 46).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        popup.o0OO0ooO()
    }
}
