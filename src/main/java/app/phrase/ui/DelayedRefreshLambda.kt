/*
 * Waits five seconds, then swaps the fragment's overlay for a Lottie overlay on the current item
 * view and enables the matching option so its row is redrawn.
 */
package app.phrase.ui

import putCall.modules.games.phrase.databinding.GamePhraseFragmentPhraseBinding as FragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

class DelayedRefreshLambda(private val fragment: PhraseFragment) {
    suspend operator fun invoke() {
        delay(5000)
        // The old overlay is removed before the new one is stored in overlayView.
        fragment.removeOverlay()
        val itemView = fragment.findCurrentItemView()
        itemView?.let { nonNullView ->
            fragment.overlayView = fragment.animation.addLottieOverlay(
                (fragment.binding as FragmentBinding).container,
                nonNullView
            )
            fragment.viewModel.findMatchingState()?.let { currentOption ->
                currentOption.enabled = true
                // priority serves as the row index to rebind.
                fragment.phraseAdapter?.notifyItemChanged(currentOption.priority)
            }
        }
    }
}
