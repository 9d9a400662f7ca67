/*
 * Turns a popup's anchor image back on once the popup closes, after logging a decoded message
 * through the shared logger; it reverses the isEnabled = false that ConfirmClickListener sets.
 */
package app.guide.tutorial

import android.widget.ImageView
import android.widget.PopupWindow
import app.feature.lock.ui.empty.AppEnvironment

class AdStatusNotifier(
    @JvmField val anchor: ImageView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = AppEnvironment.getKeyAHandleInstance()
        // XOR-chained byte decoding
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 184).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // The re-enable is posted to the view's queue to run 200 ms later, not inside onDismiss
        // itself.
        anchor.postDelayed(
            {
                anchor.isEnabled = true
            },
            200
        )
    }
}
