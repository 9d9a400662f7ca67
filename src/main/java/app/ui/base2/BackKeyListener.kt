/*
 * Consumes the first Back key event a dialog receives and lets every other key, and repeated Back
 * events, pass through.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 屏蔽返回事件
 */
object BackKeyListener: DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return event.repeatCount == 0
            }
            else -> return false
        }
    }
}
