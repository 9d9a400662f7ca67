/*
 * Close button handler that records BUTTON_NEGATIVE as the result, then dismisses the dialog even
 * after its state is saved.
 */
package app.libcommon.lottery.redpacket.ui

import android.content.DialogInterface
import android.view.View

class CloseClickListener(
    val owner: LotteryRedPacketSucFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.setResult(DialogInterface.BUTTON_NEGATIVE)
        owner.dismissAllowingStateLoss()
    }
}
