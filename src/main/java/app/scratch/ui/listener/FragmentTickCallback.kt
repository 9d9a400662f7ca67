/*
 * Ignores the Int value; shows the fragment's scratch panel first, then plays the coin effect.
 */
package app.scratch.ui.listener

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment

class FragmentTickCallback(private val fragment: ScratchersFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        ScratchersFragment.showScratchPanel(fragment)
        fragment.playCoinEffect()
    }
}
