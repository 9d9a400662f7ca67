/*
 * Behaves the same as RedPacketDismissClickListener: it sets result -2 and dismisses the red
 * packet dialog, allowing state loss.
 */
package app.dialog.click

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDismissListener(val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
