/*
 * Waits for one layout pass, then asks the view model to add a Lottie overlay placed against
 * appendAndLogInfoInts using computed offsets.
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View
import app.base.ext.dp2px as appendDecodedInt

// Once the button has been laid out, places the overlay relative to it.
class ButtonLayoutListener(val owner: GiftDialogFragment) : View.OnLayoutChangeListener {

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
        // Unregisters first so that later layout passes do not add further overlays.
        v.removeOnLayoutChangeListener(this)

        // The horizontal offset is half the view's width minus appendDecodedInt(40), and the width
        // is known only after layout.
        val offsetX = owner.binding.appendAndLogInfoInts.width / 2 - owner.requireActivity().appendDecodedInt(40)
        val offsetY = owner.requireActivity().appendDecodedInt(10)
        owner.viewModel.value.addLottieOverlay(owner.binding.appendStrLongStr, owner.binding.appendAndLogInfoInts, offsetX, offsetY)
    }
}
