/*
 * Claims a reached prize once, credits a random gold amount and shows it.
 */
package app.game.core.lottery.ui

import app.game.core.common.data.gold.GoldRepository
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** A reached spin-count prize was tapped: it is taken (a red packet of the wheel's red-packet range [60, 70]). */
class PrizeItemClickListener(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Positions out of range and prizes not yet reached do nothing.
        val item = fragment.prizeList.getOrNull(position) ?: return
        if (!item.completed) return
        // Completed is cleared before paying, so a second tap on the same item finds it unreached
        // and pays nothing.
        item.completed = false
        fragment.adapter?.notifyItemChanged(position)
        val amount = IntRange(60, 70).random().toFloat()
        GoldRepository.getInstance().add(amount)
        fragment.showMediumRewardDialog(5, amount)
    }
}
