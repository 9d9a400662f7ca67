/*
 * Dialog close handler that ignores the dialog's result and always starts the gold flight.
 */
package app.game.core.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The large reward dialog closed: the won gold flies to the coin bar. */
class LargeRewardCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        fragment.flyGold()
    }
}
