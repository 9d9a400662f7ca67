package app.game.scratch.module.view.fragment

import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment

/** The big award's dialog is done: the award of [type] goes out as the page's award event. */
class BigAwardDialogCallback(val fragment: ScratchersFragment, val type: GameAwardType) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyReward(type)
    }
}
