package app.game.scratch.module.view.fragment

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment

/**
 * After the count dialog of a gold award: counted out (-1), the card shows again with the coin sound; closed
 * before, auto-scratch goes on. (The first commit's app.scratch.ui.listener.ScratchRewardLambda also opens the
 * red-packet dialog for [amount] first; it waits on that dialog.)
 */
class GoldRewardCallback(private val fragment: ScratchersFragment, val amount: Float) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == -1) {
            ScratchersFragment.showScratchPanel(fragment)
        } else if (fragment.soundOn) {
            fragment.binding.awardPan.onceBtn.performClick()
        }
        fragment.playCoinEffect()
    }
}
