/*
 * Reacts to animation state changes for the fragment held by fragmentRef. Each started animation
 * increments the fragment's selectedIndex. When an animation ends, the counter decides the next
 * step. On the fifth end the counter resets and a reward ad loads through a forwarder that wraps a
 * dispatcher holding this observer. Otherwise the next lottery starts from the current result's
 * weight.
 */
package app.lottery.handler

import androidx.lifecycle.Observer
import app.ad.reward.RewardAdLoader
import app.module.game.common.reward.impl.RewardProvider
import app.animation.tween.AnimationState
import app.util.text.codec.bytes.ByteStringDecoder

class SpinResultObserver<T>(
    val fragmentRef: FragmentRef
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any value that is not an AnimationState throws ClassCastException.
        val animationState = value as AnimationState
        if (animationState.isStarted()) {
            fragmentRef.fragment.getFragmentLogger().logError(ByteStringDecoder.decode(byteArrayOf(), 22))
            val fragment = fragmentRef.fragment
            // This count is checked when the animation ends, so it counts starts since the last
            // reset.
            fragment.selectedIndex = fragment.selectedIndex + 1
        } else if (animationState.isEnded()) {
            fragmentRef.fragment.getFragmentLogger().logError(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 113))
            val fragment = fragmentRef.fragment
            // After five started spins the counter is reset and a reward ad is loaded
            if (fragment.selectedIndex == 5) {
                // The reset comes before the ad load, so a later start counts from 1 again.
                fragment.selectedIndex = 0
                val callback = AdStatusDispatcher(this)
                val decorator = AdStatusForwarder(callback)
                RewardAdLoader.loadAd(ByteStringDecoder.decode(byteArrayOf(), 59), fragment.getChildFragmentManager(), decorator)
            } else {
                val currentResult = fragment.getCurrentResult()
                // With no current result, an ended animation that is not the fifth does nothing.
                if (currentResult != null) {
                    fragment.startLottery(currentResult.weight, RewardProvider.amount(RewardProvider.Companion.getInstance(), false, 1), 0, 4)
                }
            }
        }
    }
}
