/*
 * Callback fed countdown values that changes nothing except the delayed view of a
 * GiftDialogFragment (aliased AdFragment).
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View
import app.libcommon.lottery.redpacket.ui.GiftDialogFragment as AdFragment

/**
 * 倒计时走到最后一拍时显示延迟出现的视图
 */
class CountdownVisibilityAction(
    private val dialog: AdFragment,
    private val countdownStart: Long
) : Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        // The view is shown one tick after the start: with countdownStart 5 it appears when 4
        // arrives. A null value never matches.
        val expectInit = countdownStart - 1
        if (value == expectInit) {
            dialog.binding
                .delayedView
                .visibility = View.VISIBLE
        }
    }
}
