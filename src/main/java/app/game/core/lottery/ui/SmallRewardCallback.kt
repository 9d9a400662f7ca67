package app.game.core.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The small reward dialog closed: the won gold flies to the coin bar. */
class SmallRewardCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        fragment.flyGold()
    }
}
