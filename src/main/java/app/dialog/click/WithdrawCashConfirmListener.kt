/*
 * Handles the withdraw dialog's confirm button. It reads the button text, sends a decoded event
 * name to EventDispatcher and dismisses the dialog without setting a result.
 */
package app.dialog.click

import android.view.View
import android.widget.Button
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import app.libcommon.core.ui.databinding.WithdrawCashBinding
import app.debug.cache.EventDispatcher
import strings.lookup.EncodedStringLookup

class WithdrawCashConfirmListener(val withdrawDialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val prefix = EncodedStringLookup.decode(byteArrayOf(), 247)
        // The cast requires the dialog's binding to be a WithdrawCashBinding; otherwise a
        // ClassCastException is thrown on click.
        val button: Button = (withdrawDialog.binding as WithdrawCashBinding).confirmButton
        // The joined text is not used further.
        prefix + button.text
        EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 108))
        withdrawDialog.dismiss()
    }
}
