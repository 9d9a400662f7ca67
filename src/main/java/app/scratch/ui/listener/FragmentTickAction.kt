/*
 * Ignores the Int result, shows the fragment's scratch panel, then plays its coin effect.
 */
package app.scratch.ui.listener

import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment

class FragmentTickAction(private val fragment: ScratchersFragment) :
    (Int) -> Unit {
    override fun invoke(result: Int) {
        ScratchersFragment.showScratchPanel(fragment)
        fragment.playCoinEffect()
    }

}
