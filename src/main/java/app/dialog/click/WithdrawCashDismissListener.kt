/*
 * Sends a decoded event name to EventDispatcher and then dismisses the withdraw cash dialog,
 * setting no result code before it closes.
 */
package app.dialog.click

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import app.debug.cache.EventDispatcher
import strings.lookup.EncodedStringLookup

class WithdrawCashDismissListener(val withdrawCashDialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 135))
        withdrawCashDialog.dismiss()
    }
}
