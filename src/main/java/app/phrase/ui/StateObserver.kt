/*
 * Plays a gold coin fly animation that ends at the toolbar wallet view, chosen by an integer
 * state. State 1 starts the animation from the fragment's current item view. State 2 starts it
 * from the reward button. Any other value does nothing.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import app.animation.transition.GoldCoinAnimator
import putCall.modules.games.phrase.databinding.GamePhraseFragmentPhraseBinding as FragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class StateObserver(private val fragment: PhraseFragment) : Observer<Int> {

    override fun onChanged(state: Int) {
        if (state == 1) {
            val itemView = fragment.findCurrentItemView()
            GoldCoinAnimator.playFlyAnimation(
                fragment.binding.container,
                itemView,
                fragment.binding.toolbar.walletView,
                5,
                null
            )
            // Returning here keeps state 1 from reaching the state 2 check.
            return
        }

        if (state != null) {
            if (state == 2) {
                // Apart from the start view, this call passes the same container, target and count
                // as the call for state 1.
                GoldCoinAnimator.playFlyAnimation(
                    fragment.binding.container,
                    fragment.binding.rewardButton,
                    fragment.binding.toolbar.walletView,
                    5,
                    null
                )
            }
        }
    }
}
