/*
 * Layout listener that runs once and, after layout, anchors an overlay from the fragment's lazy
 * holder to the award panel's button, offset from the button's measured width.
 */
package app.scratch.ui.listener

import android.view.View
import app.game.scratch.module.databinding.GameScratchFragmentScratchersBinding as ScratchBinding
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import lib.core.common.util.CoroutineRunner

class ScratchLayoutListener(
    val fragment: ScratchersFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the overlay is added once; without this, every later layout pass would
        // add it again.
        v.removeOnLayoutChangeListener(this)
        val binding = fragment.binding as ScratchBinding
        // This local shadows the layout parameter: half the button width minus appendDecodedInt's
        // result for 40, so a 300-wide button and a result of 100 give 50.
        val left = binding.awardPan.onceBtn.width / 2 -
                CoroutineRunner.appendDecodedInt(fragment.requireActivity(), 40)
        val bottom = CoroutineRunner.appendDecodedInt(fragment.requireActivity(), 10)
        val lottieOverlay = fragment.stateLazy.value
        val scratchLayout = (fragment.binding as ScratchBinding).point
        val backButton = (fragment.binding as ScratchBinding).awardPan.onceBtn
        lottieOverlay.addLottieOverlay(scratchLayout, backButton, left, bottom)
    }
}
