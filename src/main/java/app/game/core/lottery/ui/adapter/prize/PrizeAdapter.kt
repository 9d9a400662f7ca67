/*
 * Draws each spin-count prize and forwards item clicks to a settable callback.
 */
package app.game.core.lottery.ui.adapter.prize

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.game.core.lottery.R
import app.game.core.lottery.ui.model.LotteryInfo

/** The wheel's spin-count prizes: the spins counted and whether each is reached; [ooooOO0_4] gets the clicked position. */
class PrizeAdapter(data: List<LotteryInfo.PrizeItem>) :
    BaseQuickAdapter<LotteryInfo.PrizeItem, BaseViewHolder>(R.layout.game_lottery_item_prize, data.toMutableList()) {

    /**
     * While this is unset, clicks are ignored. It can be assigned after construction because the
     * listener reads it at click time.
     */
    var ooooOO0_4: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> ooooOO0_4?.invoke(position) }
    }

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.PrizeItem) {
        holder.setText(R.id.prize_progress, item.progress.toString())
        // The list is copied but its items are shared, so changing an item's completed flag and
        // notifying its position redraws its selected state.
        holder.getView<android.view.View>(R.id.prize_progress).isSelected = item.completed
    }
}
