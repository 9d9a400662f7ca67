package app.scratch.ui.listener

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketSucFragment

class ScratchRewardLambda(
    private val fragment: ScratchersFragment,
    private val scratchRatio: Float,
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        if (state == -1) {
            val defaultIndex = ScratchersFragment.DEFAULT_INDEX
            fragment.scratchEffect.show(
                LotteryRedPacketSucFragment.invoke(scratchRatio),
                fragment.parentFragmentManager,
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 199),
            ) {
                fragment.refresh()
            }
        } else {
            if (fragment.soundOn) {
                fragment.binding.binding.scratchButton.performClick()
            }
            fragment.playCoinEffect()
        }
    }

}
