/*
 * Callbacks carrying a LotteryType: one for a change of type and one for a selection.
 */
package app.lottery.award.callback

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeChanged(type: LotteryType)
    fun onTypeSelected(type: LotteryType)
}
