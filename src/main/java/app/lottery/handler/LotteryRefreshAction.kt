/*
 * An Int callback that, regardless of the count passed, shows the result view and then reports
 * that rotation finished, in that order.
 */
package app.lottery.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryRefreshAction(
    private val fragment: LotteryFragment,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        LotteryFragment.showResultView(fragment)
        LotteryFragment.onRotationFinished(fragment)
    }
}
