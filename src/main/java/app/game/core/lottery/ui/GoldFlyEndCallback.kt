/*
 * Runs when the coin flight ends; the count it receives is ignored.
 */
package app.game.core.lottery.ui

import android.view.View
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The coins reached the coin bar: hides the flying coin, counts the gold up and spins again when auto-spin is on. */
class GoldFlyEndCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Assumes the fragment's binding is the dial layout; any other binding type makes this
        // cast throw.
        val binding = fragment.getBinding() as GameLotteryFragmentDialBinding
        binding.goldIcon.visibility = View.INVISIBLE
        fragment.refreshGold()
        if (fragment.isAutoLottery()) {
            // Clicking the start button from code starts the next spin, so auto-spin keeps
            // looping.
            binding.dialLayout.btnStart.performClick()
        }
    }
}
