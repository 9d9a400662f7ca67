/*
 * An Int callback that, for any value, shows the fragment's result view and then calls its
 * rotation-finished step, in that order.
 */
package app.lottery.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryReloadAction(
    private val fragment: LotteryFragment,
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        LotteryFragment.showResultView(fragment)
        LotteryFragment.onRotationFinished(fragment)
    }
}
