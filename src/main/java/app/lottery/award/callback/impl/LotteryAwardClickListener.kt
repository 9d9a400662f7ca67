/*
 * Handles taps on an award row's button. It clears that row's selected flag in the LotteryView's
 * stage items, redraws the row through the adapter, and then reports the position to the view's
 * position listener.
 */
package app.lottery.award.callback.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import app.cache.storage.Logger
import app.game.feature.lottery.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener

class LotteryAwardClickListener(val lotteryView: LotteryView) : ItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on any other child view registered with the adapter are ignored.
        if (view.id != R.id.lottery_small_red_packet_btn) {
            return
        }

        // Only positions 0 to 2 write a log entry; other positions skip logging.
        when(position) {
            0 ->Logger.logWarning()
            1 -> Logger.logInfo()
            2 -> Logger.logDebug()
        }

        // Clearing selected makes convert draw an unselected, disabled button once the row is
        // redrawn.
        lotteryView.stageItems[position].selected = false
        adapter.notifyItemChanged(position)

        lotteryView.itemClickListener?.onPositionSelected(position)
    }
}
