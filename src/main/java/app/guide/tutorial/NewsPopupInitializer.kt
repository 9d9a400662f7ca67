/*
 * Binds the news popup's close control, giving it a decoded label and a click handler. A click
 * reports a decoded event through the configured reporter, dismisses the popup and then opens an
 * alert dialog on the receiver fragment's context. The dialog's positive button gets a
 * DialogFinishListener built with that fragment, and its negative button gets the shared
 * DialogCancelListener object.
 */
package app.guide.tutorial

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.text.codec.bytes.ByteStringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import app.guide.tutorial.NoOpDialogListener as DialogCancelListener
import strings.lookup.EncodedStringLookup

class NewsPopupInitializer(@JvmField val receiver: PopupGuideFragment) : EasyPopup.ViewBinder {
    override fun onBindView(view: View, popup: EasyPopup) {
        val closeButton: TextView = view.findViewById<View>(com.aimandroidfnl.dmkctsbanana.R.id.pw_item_close_news) as TextView
        closeButton.text = EncodedStringLookup.decode(byteArrayOf(), 112)
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val reporter = app.config.model.ConfigKeys.reporter()
                // decoded in place from the end: each byte is xored with the one before it
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // The first byte has no predecessor, so it is xored with a fixed key instead. This
                // must run after the loop, because restoring byte 1 reads byte 0 while it is still
                // encoded.
                bytes[0] = (139 xor bytes[0].toInt()).toByte()
                reporter.report(String(bytes, Charsets.UTF_8))
                popup.dismiss()
                showWatchAdDialog()
            }
        })
    }

    private fun showWatchAdDialog() {
        receiver.let {
            // requireContext throws if the fragment is no longer attached, so the click must
            // arrive while the fragment is attached.
            val negative = it.requireContext()
            val initDialog = AlertDialog.Builder(negative, com.aimandroidfnl.dmkctsbanana.R.style.Theme_AppCompat_Light_Dialog_Alert)
            // title
            initDialog.setTitle(EncodedStringLookup.decode(byteArrayOf(), 130))
            // content
            initDialog.setMessage(EncodedStringLookup.decode(byteArrayOf(), 195))
            // confirm
            initDialog.setPositiveButton(ByteStringDecoder.decode(byteArrayOf(), 131), DialogFinishListener(it))
            // cancel
            initDialog.setNegativeButton(ByteStringDecoder.decode(byteArrayOf(), 25), DialogCancelListener)
            // create dialog
            val dialog = initDialog.create()
            // show must run first, because getButton returns null until the dialog is shown, and
            // the colour lines below depend on this order.
            dialog.show()
            // set text color
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}
