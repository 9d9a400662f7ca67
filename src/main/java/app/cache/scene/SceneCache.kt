package app.cache.scene

import android.util.Log
import app.scenes.lib.common.KvStorage
import app.settings.launcher.SettingsOpener
import com.vellafen.peldenia.manager.scenes.ScenesManager

class SceneCache {

    companion object {
        private val sceneCacheLazy = lazy { SceneCache() }
        @get:JvmName("sceneCache")
        private val instance by sceneCacheLazy
        fun getInstance(): SceneCache {
            return instance
        }
    }

    // The settings opener: the phone maker's one, as ContinuationResumeLambda picks it
    fun createNetworkState(): SettingsOpener = ContinuationResumeLambda.getInstance().createNetworkState()

    // Whether the app may read the usage stats (scene 29 logs it)
    fun getChecker() = UsageAccessChecker()

    fun refresh(force: Boolean) {
        if (force) {
            val lastTime =
                KvStorage.getInstance().kv.decodeLong(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(),
                    197), 0)
            val diff = System.currentTimeMillis() - lastTime
            // Reload only when the stored time lies more than four hours before now
            if (diff > 4 * 3600 * 1000) {
                preloadAll()
            }
        } else {
            preloadAll()
        }
    }

    fun preloadAll() {
        val scenes = ScenesManager.getInstance().scenes
        Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 31),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 8) + scenes.size)
        scenes.forEach { (_, value) ->
            value.setCallback(null)
        }
    }


}
