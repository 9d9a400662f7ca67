/*
 * Logs a decoded message when a PopupWindow is dismissed and re-enables the given ImageView
 * shortly afterwards.
 */
package app.feature.emptyscreen.view

import android.widget.ImageView
import android.widget.PopupWindow
import app.feature.lock.ui.empty.AppEnvironment

class PopupDismissListener(val imageView: ImageView):PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = AppEnvironment.getLogger()
        // decodes the message in place
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 46).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // Enabling is posted 200 ms later on the view's queue instead of done at once, so a
        // disabled state lasts that long after the popup closes.
        imageView.postDelayed({
            imageView.isEnabled = true
        }, 200)
    }
}
