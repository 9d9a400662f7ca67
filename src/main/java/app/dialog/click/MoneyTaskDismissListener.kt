/*
 * Closes the money task dialog on click after sending a decoded event name to EventDispatcher.
 * Unlike the award path, it sets no result code.
 */
package app.dialog.click

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import app.debug.cache.EventDispatcher
import strings.lookup.EncodedStringLookup

class MoneyTaskDismissListener(val moneyTaskDialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 72))
        moneyTaskDialog.dismiss()
    }
}
