/*
 * A callback that calls StorageInitializer.init, then starts scene 12 on the given activity every
 * time and returns true.
 */
package app.ui.fragment

import androidx.fragment.app.FragmentActivity
import app.ui.storage.StorageInitializer
import com.vellafen.peldenia.manager.scenes.ScenesManager

class ShowScenesLambda(private val activity: FragmentActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        StorageInitializer.init()
        ScenesManager.getInstance().startScene(activity, 12)
        return true
    }
}
