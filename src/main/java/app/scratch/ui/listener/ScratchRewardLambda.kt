/*
 * Handles a scratch state. For -1, it queues a red packet success dialog built from scratchRatio.
 * For any other state, it clicks the once button if sound is on and plays the coin effect.
 */
package app.scratch.ui.listener

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketSucFragment

class ScratchRewardLambda(
    val fragment: ScratchersFragment,
    private val scratchRatio: Float,
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        if (state == -1) {
            val defaultIndex = ScratchersFragment.DEFAULT_INDEX
            fragment.dialogQueue().show(
                LotteryRedPacketSucFragment.newInstance(scratchRatio),
                fragment.parentFragmentManager,
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 199),
            ) {
                // Each dialog result builds a new FragmentRefreshLambda around this instance and
                // invokes it with that result.
                FragmentRefreshLambda(this@ScratchRewardLambda)(it)
            }
        } else {
            if (fragment.soundOn) {
                fragment.binding.awardPan.onceBtn.performClick()
            }
            fragment.playCoinEffect()
        }
    }

}
