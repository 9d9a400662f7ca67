/*
 * Acts as a callback that returns a Boolean: it calls StorageInitializer.init, starts scene 10
 * only when AppProxy reports not started, and always returns true.
 */
package app.ui.fragment

import androidx.fragment.app.FragmentActivity
import app.debug.cache.AppProxy
import app.ui.storage.StorageInitializer
import com.vellafen.peldenia.manager.scenes.ScenesManager

class CheckPermissionLambda(private val activity: FragmentActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        StorageInitializer.init()
        if (!AppProxy.instance.isStarted()) {
            ScenesManager.getInstance().startScene(activity, 10)
        }
        return true
    }
}
