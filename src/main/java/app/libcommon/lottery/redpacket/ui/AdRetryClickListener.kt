/*
 * Sets result -1 on the fragment before dismissing it, and allows state loss so that a click after
 * the state is saved does not throw.
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View

/** The red packet's action: closes it with result -1 (the wheel then shows the won packet). */
class AdRetryClickListener(private val dialog: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-1)
        dialog.dismissAllowingStateLoss()
    }
}
