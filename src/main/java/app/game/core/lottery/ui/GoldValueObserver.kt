/*
 * Copies animated gold values to the coin bar as they arrive.
 */
package app.game.core.lottery.ui

import androidx.lifecycle.Observer
import app.animation.tween.AnimationState
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** Shows each value of the gold count animation on the coin bar. */
class GoldValueObserver(private val fragment: LotteryFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as? AnimationState ?: return
        if (!state.isValue()) return
        // The state's name carries the number, so "12.5" shows 12.5. A non-numeric or null name,
        // or any state that is not a value state, is skipped.
        val gold = state.name?.toFloatOrNull() ?: return
        (fragment.getBinding() as GameLotteryFragmentDialBinding).coinBar.setUserGold(gold)
    }
}
