/*
 * Handles the close item of the settings popup: a tap records a tracking event, calls the popup's
 * o0OO0ooO, then shows a confirmation AlertDialog. The dialog's positive button hands off to
 * CloseCardScreenClickListener for the fragment, and its negative button does nothing. The class
 * plugs into EasyPopup as its o0oooo callback, which receives a view and the popup.
 */
package app.feature.emptyscreen.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.feature.lock.screen.empty.cardScreenTracker
import com.aimandroidfnl.dmkctsbanana.R.style as StyleIds
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import com.tz.gg.zz.lock.v.popup.EasyPopup
import app.feature.emptyscreen.view.FinishDialogListener as CloseCardScreenClickListener
import codec.text.StringCodec

/**
 * 弹窗初始化器：cs__popupwindow_settings 的布局初始化
 * 负责设置关闭按钮：点击后关闭弹窗并弹出确认对话框
 */
class CardScreenPopupInitializer(val fragment: EmptyScreenFragment) : EasyPopup.o0oooo {
    override fun o0oooo(view: View, popup: EasyPopup) {
        view.findViewById<View>(ViewIds.pw_item_close_cardscreen).setOnClickListener {
            val tracker = cardScreenTracker()
            val bytes = byteArrayOf()
            // Walks from the last byte down, XOR-ing each byte with its predecessor, then XORs the
            // first byte with a fixed key. Going backward matters because each step must read a
            // predecessor that has not been changed yet.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 193).toByte()
            tracker.track(String(bytes, Charsets.UTF_8))
            popup.o0OO0ooO()
            // The dialog uses the fragment's context, so the fragment must still be attached when
            // the item is tapped.
            AlertDialog.Builder(fragment.requireContext(), StyleIds.Theme_AppCompat_Light_Dialog_Alert).apply {
                setTitle(StringCodec.decode(byteArrayOf(), 120))
                setMessage(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 29))
                setPositiveButton(StringCodec.decode(byteArrayOf(), 209), CloseCardScreenClickListener(fragment))
                setNegativeButton(StringCodec.decode(byteArrayOf(), 26), NoOpDialogClickListener)
            }.create().show()
        }
    }
}
