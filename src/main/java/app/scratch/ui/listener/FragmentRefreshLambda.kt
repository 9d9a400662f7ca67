/*
 * Callback whose Int argument is ignored; it shows the scratch panel of the owner's fragment, then
 * plays the coin effect.
 */
package app.scratch.ui.listener

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import kotlin.jvm.internal.Lambda

class FragmentRefreshLambda(
    val owner: ScratchRewardLambda
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        ScratchersFragment.showScratchPanel(owner.fragment)
        owner.fragment.playCoinEffect()
    }
}
