/*
 * Click listener for LotteryRedPacketFragment, imported here as AdFragment.
 * dismissAllowingStateLoss lets a click after state save close the dialog without throwing.
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketFragment as AdFragment

/**
 * 点击时回传结果 -2 并关闭弹窗
 */
class BaseDialogDismissListener(private val dialog: AdFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
