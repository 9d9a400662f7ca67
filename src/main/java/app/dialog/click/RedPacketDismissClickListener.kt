/*
 * Closes the red packet dialog on click with result -2. It uses dismissAllowingStateLoss, so
 * dismissal works even after state is saved.
 */
package app.dialog.click

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDismissClickListener(val redPacketDialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        redPacketDialog.setResult(-2)
        redPacketDialog.dismissAllowingStateLoss()
    }
}
