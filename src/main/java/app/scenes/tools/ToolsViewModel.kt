/*
 * Loads a list of scene settings when the ViewModel is created and publishes it through
 * toolsState, then reacts to tool taps in handleToolAction. Each tap is identified by a numeric
 * type code. The code is turned into a name, and that name is packed into a store that is handed
 * off together with EventDispatcher. Only then is the matching action run: reading one of several
 * flags from a freshly created network state and logging it, toggling the torch, or showing
 * ToolsFailureDialog. The two report helpers are public, but here they are only called from the
 * 111 and 211 branches.
 */
package app.scenes.tools

import android.content.Context
import app.cache.scene.SceneCache
import app.debug.cache.EventDispatcher
import app.device.LogUtils
import app.device.launchScoped
import app.scenes.model.SettingList
import app.scenes.model.SceneSetting
import app.parcel.model.type
import app.scenes.repository.SceneRepository
import flashlight.TorchController
import toolsdialog.ToolsFailureDialog
import app.ui.base3.EventViewModel
import androidx.lifecycle.MutableLiveData

class ToolsViewModel(
    val repository: SceneRepository
) : EventViewModel() {

    /**
     * Has no value until the loading coroutine started in init completes, so observers receive
     * nothing before then.
     */
    val toolsState = MutableLiveData<SettingList>()

    init {
        // Runs once per ViewModel instance. LiveData.setValue is only allowed on the main thread,
        // so the scope launchScoped uses must resume this block there.
        launchScoped {
            val sceneList = loadToolsData()
            toolsState.setValue(sceneList)
        }
    }

    /**
     * Mutates the fetched scene objects in place. Each scene's iconRes is overwritten with the
     * repository's count for its type before the list is wrapped, so iconRes ends up holding that
     * count.
     */
    suspend fun loadToolsData(): SettingList {
        val scenes = repository.fetchScenes()
        scenes.forEach { scene ->
            scene.iconRes = repository.getSceneCount(scene.type)
        }
        return SettingList(scenes)
    }

    fun handleToolAction(ctx: Context, data: SceneSetting) {
        val type = data.type
        // Known codes run from 111 to 811 in steps of 100. Any other code, for example 900, takes
        // the else branch here and also gets the failure dialog in the second when.
        val name = when (type) {
            111 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 190)
            211 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 154)
            311 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 45)
            411 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 203)
            511 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 110)
            611 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 18)
            711 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 165)
            811 -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 29)
            else -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 163)
        }
        // The name is passed as an argument and also put as a value into the store, which is then
        // dispatched. This runs before the action, so dispatch happens even for unknown codes and
        // for actions that later throw.
        val store = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0O0OOo(byteArrayOf(), 5, name).apply {
            put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 77), name)
        }
        ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0O0000(byteArrayOf(), 33, EventDispatcher, store)

        when (type) {
            // Code 111 calls reportSecondFlag and 211 calls reportFirstFlag. An exception is
            // printed and turns into the failure dialog instead of reaching the caller.
            111 -> {
                try {
                    reportSecondFlag(ctx)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(ctx)
                }
            }
            211 -> {
                try {
                    reportFirstFlag(ctx)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(ctx)
                }
            }
            311 -> {
                // The 311, 411, 611, 711 and 811 branches have no try, so an exception from the
                // flag getters or logging propagates out of handleToolAction.
                val sixth = SceneCache.createNetworkState().flagStore().getSixthFlag(ctx)
                LogUtils.logDebug(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 114),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 40) + sixth
                )
            }
            411 -> {
                val fifth = SceneCache.createNetworkState().flagStore().getFifthFlag(ctx)
                LogUtils.logDebug(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 68),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 251) + fifth
                )
            }
            511 -> {
                // The direction is chosen from torchOn as read just before the call. A failure in
                // either direction shows the same dialog.
                if (!TorchController.torchOn) {
                    try {
                        TorchController.turnTorchOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(ctx)
                    }
                } else {
                    try {
                        TorchController.turnTorchOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(ctx)
                    }
                }
            }
            611 -> {
                val third = SceneCache.createNetworkState().flagStore().getThirdFlag(ctx)
                LogUtils.logDebug(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 184),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 19) + third
                )
            }
            711 -> {
                val seventh = SceneCache.createNetworkState().flagStore().getSeventhFlag(ctx)
                LogUtils.logDebug(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 114),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 182) + seventh
                )
            }
            811 -> {
                val fourth = SceneCache.createNetworkState().flagStore().getFourthFlag(ctx)
                LogUtils.logDebug(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 215),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 238) + fourth
                )
            }
            else -> ToolsFailureDialog.show(ctx)
        }
    }

    fun reportFirstFlag(ctx: Context) {
        // Creates a new network state on each call, and the flag value is appended to the log
        // message through string concatenation.
        val flag = SceneCache.createNetworkState().flagStore().getFirstFlag(ctx)
        LogUtils.logDebug(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 22),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 219) + flag
        )
    }

    fun reportSecondFlag(ctx: Context) {
        val flag = SceneCache.createNetworkState().flagStore().getSecondFlag(ctx)
        LogUtils.logDebug(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 86),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 185) + flag
        )
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 27)
        }
    }

}
