package app.libcommon.lottery.redpacket.ui

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so the dialog cannot be closed with it.
class BackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return KeyEvent.KEYCODE_BACK == keyCode
    }
}
