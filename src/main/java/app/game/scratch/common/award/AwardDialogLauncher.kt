package app.game.scratch.common.award

import androidx.fragment.app.FragmentManager
import app.game.scratch.module.view.fragment.BigAwardDialogCallback

/**
 * Opens the big-award dialog (the lib_common award dialog, written elsewhere) through [launcher], which that
 * dialog's side sets; until it does, the award is applied at once.
 */
object AwardDialogLauncher {

    fun interface Launcher {
        fun show(tag: String, manager: FragmentManager, callback: BigAwardDialogCallback)
    }

    @JvmStatic
    var launcher: Launcher? = null

    @JvmStatic
    fun show(tag: String, manager: FragmentManager, callback: BigAwardDialogCallback) {
        launcher?.show(tag, manager, callback) ?: callback.invoke()
    }
}
