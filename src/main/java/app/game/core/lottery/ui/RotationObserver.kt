/*
 * Pays out a spin when its rotation animation ends and opens the matching reward dialog.
 */
package app.game.core.lottery.ui

import androidx.lifecycle.Observer
import app.animation.tween.AnimationState
import app.game.core.common.data.gold.GoldRepository
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** When the wheel stops: the prize (a value of the won range) is added to the gold and its dialog shows. */
class RotationObserver(private val fragment: LotteryFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as? AnimationState ?: return
        // Only the ended state pays, and a missing final result pays nothing.
        if (!state.isEnded()) return
        val result = fragment.mFinalResult ?: return
        // Any integer of the range may come out, ends included: 10..20 gives one of 11 values.
        val amount = result.value.random().toFloat()
        GoldRepository.getInstance().add(amount)
        fragment.showRewardDialog(result.weight, amount)
    }
}
