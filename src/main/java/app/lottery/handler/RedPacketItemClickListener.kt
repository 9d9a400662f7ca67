/*
 * Handles taps on the small red packet button in a lottery list. It clears the tapped prize's
 * selected flag in the fragment's prize list and in the view model's current packet, redraws that
 * row, and starts a spin for the prize's row. It then asks the view model to save the packet.
 */
package app.lottery.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.module.game.common.reward.impl.RewardProvider
import app.cache.storage.Logger
import app.game.feature.lottery.R.id as LotteryIds
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickHandler
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RedPacketItemClickListener(
    val fragment: LotteryFragment
) : ItemChildClickHandler {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on any other child view are ignored.
        if (view.id == LotteryIds.lottery_small_red_packet_btn) {
            when (position) {
                // Positions above 2 log nothing but still go through every update below.
                0 -> Logger.logWarning()
                1 -> Logger.logInfo()
                2 -> Logger.logDebug()
            }
            fragment.getPrizeList().get(position).selected = false
            adapter.notifyItemChanged(position)
            fragment.spin(fragment.getPrizeList().get(position).row, RewardProvider.amount(RewardProvider.Companion.getInstance(), false, 1))
            val weather = fragment.getViewModel2().currentPacket.value
            // With no packet loaded, the view-model copy is left alone, but the refresh below
            // still runs.
            weather?.entries?.get(position)?.selected = false
            // refreshPacket saves the default packet instead of this one when the packet was
            // created on another day.
            fragment.getViewModel2().refreshPacket()
        }
    }
}
