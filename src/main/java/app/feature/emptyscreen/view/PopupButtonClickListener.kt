/*
 * Handles taps on a popup button: the result of oOoOo00() picks one of two branches, each logging
 * its own decoded message before acting on the EasyPopup.
 */
package app.feature.emptyscreen.view

import android.view.View
import android.widget.ImageView
import app.feature.lock.ui.empty.AppEnvironment
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupButtonClickListener(val popup: EasyPopup, val button: ImageView): View.OnClickListener {
    override fun onClick(v: View?) {
        // When this returns true, o0OO0ooO() is called and the button's enabled state is left
        // unchanged.
        if(popup.oOoOo00()){
            val logger = AppEnvironment.getLogger()
            // decodes the message in place
            val bytes = byteArrayOf()
            // Running from the last index down keeps each left neighbour unchanged until its right
            // neighbour has used it; the first byte is then XORed with a constant.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 170).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.o0OO0ooO()
        }else{
            val logger = AppEnvironment.getLogger()
            // decodes the message in place
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 117).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            // The button is passed to oo00Oo0 along with 2 and 0, then disabled so further taps
            // fire no click until it is re-enabled.
            popup.oo00Oo0(button, 2,0)
            button.isEnabled=false
        }
    }
}
