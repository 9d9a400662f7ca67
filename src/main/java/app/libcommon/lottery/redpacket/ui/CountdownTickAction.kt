package app.libcommon.lottery.redpacket.ui

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketFragment as LotteryDialogFragment

// Shows the remaining count; on the last tick re-enables the label, clears it and reveals the close view.
class CountdownTickAction(
    val owner: LotteryDialogFragment,
    val totalCount: Long
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(count: Long) {
        owner.binding.appendIntThreeStrings.text = "${totalCount - count - 1}"
        if (count == totalCount - 1) {
            owner.binding.appendIntThreeStrings.isEnabled = true
            owner.binding.appendIntThreeStrings.text = ""
            owner.binding.appendIntTwo.visibility = View.VISIBLE
        }
    }
}
