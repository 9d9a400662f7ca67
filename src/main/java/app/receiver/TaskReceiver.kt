/*
 * Handles broadcasts by matching the intent action against six action strings that the companion
 * builds once from the app's package name. Depending on the match, it starts the app's service,
 * records an event through EventDispatcher, sets up ScenesManager, or brings the app to the front.
 * Bringing to front tries three steps in order: it stops if the app is already in the foreground,
 * otherwise it moves an existing task forward, and as a last resort it opens a route through
 * ARouter.
 */
package app.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import codec.text.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.clean.process.Log2
import app.clean.process.ProcessUtils
import app.scene.wifi.OneKeySpeedScenes
import app.device.info.LogUtil
import com.app.feature.util.invokeService
import app.base.core.di.component.holder.AppComponentHolder
import app.debug.cache.EventDispatcher
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder

class TaskReceiver : BroadcastReceiver() {

    /**
     * These values are computed once, when the class first loads, so AppComponentHolder must
     * already hold its component before any broadcast reaches this receiver.
     */
    companion object {
        @JvmField
        val packageName: String = AppComponentHolder.baseAppComponent.context.packageName
        @JvmField
        val restartAction = StringHelper.decode(byteArrayOf(), 217, StringHelper.builderOf(packageName))
        @JvmField
        val bringToFrontAction = StringHelper.decode(byteArrayOf(), 253, StringHelper.builderOf(packageName))
        @JvmField
        val clearAction = StringHelper.decode(byteArrayOf(), 212, StringHelper.builderOf(packageName))
        @JvmField
        val logAction = StringHelper.decodeTail(byteArrayOf(), 75, StringHelper.builderOf(packageName))
        @JvmField
        val shareAction = StringHelper.decode(byteArrayOf(), 172, StringHelper.builderOf(packageName))
        @JvmField
        val sceneAction = StringHelper.decodeTail(byteArrayOf(), 209, StringHelper.builderOf(packageName))

        init {
            ByteStringDecoder.decode(byteArrayOf(), 164)
        }
    }

    /**
     * A null intent or a null action returns silently. Actions are compared by exact string
     * equality, and only the first matching branch runs. Any other action is logged and then
     * ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == intent) {
            return
        }
        val action = intent.action
        if (null == action) {
            return
        }
        LogUtil.logDebug(TextDecoder.decode(byteArrayOf(), 111), ByteStringDecoder.decode(byteArrayOf(), 208) + action)
        if (action == clearAction) {
            // Throws if context is null. Of all the branches, only clear and restart need the
            // context.
            context!!.invokeService()
            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 125))
            initScenes()
        } else if (action == logAction) {
            EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 232))
            initScenes()
        } else if (action == restartAction) {
            // Restart starts the service first and then runs the same bring-to-front chain as
            // bringToFrontAction.
            context!!.invokeService()
            EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 236))
            bringToFront()
        } else if (action == bringToFrontAction) {
            bringToFront()
        } else if (action == shareAction) {
            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 6))
        } else if (action == sceneAction) {
            // The same scenesType value builds the parameter set and is also stored in it under
            // its own key before the set is sent.
            val scenesType = ByteStringDecoder.decode(byteArrayOf(), 184)
            val params = StringHelper.paramsOf(byteArrayOf(), 30, scenesType)
            params.put(TextDecoder.decode(byteArrayOf(), 16), scenesType)
            StringHelper.sendParams(byteArrayOf(), 22, EventDispatcher, params)
            EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 167))
            initScenes();
        }
    }

    /**
     * Each step runs only when the one before it reported that the app is not running in front.
     */
    fun bringToFront() {
        var hasRunning = hasRunning()
        LogUtil.logDebug(TextDecoder.decode(byteArrayOf(), 130), TextDecoder.decode(byteArrayOf(), 231) + hasRunning)
        if (!hasRunning) {
            hasRunning = tryByManifest()

            LogUtil.logDebug(ByteStringDecoder.decode(byteArrayOf(), 245), TextDecoder.decode(byteArrayOf(), 61) + hasRunning)
            if (!hasRunning) {
                // Navigation is the fallback when the app is not in the foreground and no matching
                // task was moved.
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 163)).navigation()
            }
        }

    }

    /**
     * The result is simply ProcessUtils.isAppInForeground.
     */
    private fun hasRunning(): Boolean {
        if (ProcessUtils.isAppInForeground) {
            return true
        }

        return false
    }

    // Moves the app's own running task to the front; false when it is in the foreground or no task was found.
    private fun tryByManifest(): Boolean {
        if (hasRunning()) {
            return false
        }
        // This local packageName shadows the companion field of the same name.
        val packageName = AppComponentHolder.baseAppComponent.context.packageName ?: return false

        val pActivityManager = ProcessUtils.activityManager
        // At most 100 tasks are returned.
        val tasks = pActivityManager.getRunningTasks(100)
        var id = -1
        for (task: ActivityManager.RunningTaskInfo in tasks) {
            // A task with no top activity or no package name ends the whole scan, leaving id at
            // -1.
            val taskTopActivity = task.topActivity ?: break

            val targetPkgName = taskTopActivity.packageName ?: break
            Log2.logError(TextDecoder.decode(byteArrayOf(), 115), ByteStringDecoder.decode(byteArrayOf(), 57) + targetPkgName)

            if (targetPkgName != packageName) {
                continue
            }

            // Android Q and later read taskId, while earlier versions use the older id field.
            id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                task.taskId
            } else {
                task.id
            }
            break;
        }
        Log2.logError(ByteStringDecoder.decode(byteArrayOf(), 12), ByteStringDecoder.decode(byteArrayOf(), 108) + id)

        if (id != -1) {
            pActivityManager.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }

        return false
    }

    /**
     * A new OneKeySpeedScenes listener is created and added on every call, so clear, log and scene
     * broadcasts each register one.
     */
    fun initScenes() {
        ScenesManager.instance.addListener(OneKeySpeedScenes())
        ScenesManager.instance.init(AppComponentHolder.baseAppComponent.context, 27)
        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 163))
    }
}
