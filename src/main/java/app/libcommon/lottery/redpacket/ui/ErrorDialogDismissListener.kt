/*
 * Click listener that closes a LotteryRedPacketSucFragment with result -2, allowing state loss.
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View

class ErrorDialogDismissListener(private val dialog: LotteryRedPacketSucFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
