/*
 * Turns each countdown tick into the seconds still left on the success dialog's label, then on the
 * last tick switches the label into a clickable close icon.
 */
package app.libcommon.lottery.redpacket.ui

import app.libcommon.lottery.redpacket.R
import app.libcommon.core.ui.databinding.LotteryRedPacketSucBinding as LibcommonFragmentLotteryRedPacketSucBinding
import kotlin.jvm.internal.Lambda

/**
 * 倒计时展示
 */
class CountdownAction(val fragment: LotteryRedPacketSucFragment, val totalCount: Long) : Lambda<Unit>(1), (Long) -> Unit {
    /**
     * Shows totalCount - p1 - 1: with totalCount 4 and ticks 0 to 3, the label reads 3, 2, 1, 0.
     */
    override fun invoke(p1: Long): Unit {
        (fragment.binding as LibcommonFragmentLotteryRedPacketSucBinding).countdownText.text = (totalCount- p1-1).toString()
        // Only the final tick (p1 = 3 when totalCount is 4) enables the label and replaces its
        // text with the close drawable.
        if (p1 == totalCount-1) {
            (fragment.binding as LibcommonFragmentLotteryRedPacketSucBinding).countdownText.isEnabled = true
            (fragment.binding as LibcommonFragmentLotteryRedPacketSucBinding).countdownText.text = ""
            (fragment.binding as LibcommonFragmentLotteryRedPacketSucBinding).countdownText.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
        return Unit
    }
}
