/*
 * Copies the fragment's current goldNum into the binding's gold-number view each time it runs.
 */
package app.libcommon.lottery.redpacket.ui

import app.libcommon.core.ui.databinding.LotteryRedPacketBinding

/**
 * 刷新金豆数量显示
 */
class GoldNumUpdater(val fragment: LotteryRedPacketFragment) : Runnable {
    override fun run() {
        val goldNum = fragment.goldNum
        (fragment.binding as LotteryRedPacketBinding).goldNumView.setGoldNum(goldNum)

    }
}
