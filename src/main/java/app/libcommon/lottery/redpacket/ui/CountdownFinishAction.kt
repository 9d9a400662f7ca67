package app.libcommon.lottery.redpacket.ui

import app.libcommon.lottery.redpacket.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Shows the remaining count; on the last tick turns the label into the close icon.
class CountdownFinishAction(
    val owner: GiftDialogFragment,
    val totalCount: Long
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(count: Long) {
        owner.binding.appendIntTwo.text = "${totalCount - count - 1}"
        if (count == totalCount - 1) {
            owner.binding.appendIntTwo.isEnabled = true
            owner.binding.appendIntTwo.text = ""
            owner.binding.appendIntTwo.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
