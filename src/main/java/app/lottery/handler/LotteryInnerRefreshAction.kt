/*
 * An Int callback that, whatever value it is given, shows the result view and then reports that
 * rotation finished, on the outer owner's fragment.
 */
package app.lottery.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryInnerRefreshAction(
    private val outer: RefreshActionOwner,
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        LotteryFragment.showResultView(outer.fragment)
        LotteryFragment.onRotationFinished(outer.fragment)
    }
}
