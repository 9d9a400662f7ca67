/*
 * Supports the memory home-screen widget. It checks for and requests a pinned MemoryWidgetProvider
 * instance on API 26 and later. It also builds the widget's RemoteViews, which show a percentage,
 * choose one of twelve ring drawables by ten-point band, and send a click broadcast to
 * TaskReceiver. The click Intent is built once and cached in clickIntent. Each pin request reports
 * its result through EventReporter.
 */
package app.scenes.lib.widget.memory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.scenes.lib.R
import app.scenes.lib.common.EventReporter
import app.device.info.LogUtil
import lib.strings.StringDecoder
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetProvider
import o00ooo.oo0OoOOO.o0oooo
import app.receiver.TaskReceiver

object MemoryWidgetUtils {

    /**
     * 是否已经添加 pinned 桌面组件
     */
    fun hasPinnedWidget(context: Context): Boolean {
        // Below API 26 this returns false without querying. requestPinWidget likewise does nothing
        // on those versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWidgetManager(context).hasWidgetInstances(ComponentName(context, MemoryWidgetProvider::class.java))
        } else false
    }

    /**
     * 请求固定添加到桌面组件
     */
    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = getWidgetManager(context)
            val provider = ComponentName(context, MemoryWidgetProvider::class.java)
            // If an instance already exists, the method logs a warning and returns before
            // requestPinAppWidget is called, so no pin prompt is shown.
            if (widgetManager.hasWidgetInstances(provider)) {
                LogUtil.logWarning(
                    o0oooo.oOOoOo00(byteArrayOf(), 153),
                    o0oooo.oOOoOo00(byteArrayOf(), 30)
                )
                return
            }
            try {
                val pinIntent = Intent()
                pinIntent.action = StringDecoder.decode(byteArrayOf(), 248)
                pinIntent.setClass(context, TaskReceiver::class.java)
                // Request code 10086 and its own action keep this PendingIntent apart from the
                // widget's click broadcast, which also targets TaskReceiver but uses code 0.
                val pendingIntent = PendingIntent.getBroadcast(context, 10086, pinIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                // Returns false if the launcher cannot pin. True only means the request was handed
                // on, and the broadcast is sent once the widget is actually placed.
                val result = widgetManager.requestPinAppWidget(provider, null, pendingIntent)
                // The boolean result, as the text "true" or "false", becomes the tracked event id.
                EventReporter.trackEvent(result.toString())
                LogUtil.logWarning(
                    StringDecoder.decode(byteArrayOf(), 231),
                    StringDecoder.decode(byteArrayOf(), 86) + result
                )
            } catch (e: Exception) {
                // Failures are printed and swallowed, so the caller gets no signal that the
                // request failed.
                e.printStackTrace()
            }
        }
    }

    /**
     * 创建一个RemoteViews
     */
    fun createSpeedRemoteViews(context: Context, percent: Long): RemoteViews? {
        return try {
            RemoteViews(context.packageName, R.layout.scenes_widget_speed).apply {
                setTextViewText(R.id.percent, percent.toString() + StringDecoder.decode(byteArrayOf(), 254))
                // 0 maps to cir_1, and each later ten-point band maps one drawable higher. For
                // example, 45 falls in 40..49 and gets cir_6, and 100 gets cir_12. Any value below
                // 0 or above 100 falls back to cir_1.
                val id = when (percent) {
                    0L -> R.drawable.scenes_cir_1
                    in 1..9 -> R.drawable.scenes_cir_2
                    in 10..19 -> R.drawable.scenes_cir_3
                    in 20..29 -> R.drawable.scenes_cir_4
                    in 30..39 -> R.drawable.scenes_cir_5
                    in 40..49 -> R.drawable.scenes_cir_6
                    in 50..59 -> R.drawable.scenes_cir_7
                    in 60..69 -> R.drawable.scenes_cir_8
                    in 70..79 -> R.drawable.scenes_cir_9
                    in 80..89 -> R.drawable.scenes_cir_10
                    in 90..99 -> R.drawable.scenes_cir_11
                    100L -> R.drawable.scenes_cir_12
                    else -> R.drawable.scenes_cir_1
                }
                setImageViewResource(R.id.percent_icon, id)
                // 设置点击
                val rootView = R.id.rootView
                // The Intent is built on the first call and reused afterward. Its component comes
                // from the context of that first call.
                if (clickIntent == null) {
                    clickIntent = Intent(TaskReceiver.sceneAction).apply {
                        setClass(context, TaskReceiver::class.java)
                    }
                }
                // Request code 0 with FLAG_UPDATE_CURRENT means each rebuild reuses the same
                // PendingIntent for this Intent instead of adding a new one.
                val clickPendingIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                setOnClickPendingIntent(rootView, clickPendingIntent)
            }
        } catch (e: Exception) {
            // Any failure while building the views yields null, so callers must handle a missing
            // RemoteViews.
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取组件管理器
     */
    fun getWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * 是否已存在该组件的实例
     */
    private fun AppWidgetManager.hasWidgetInstances(componentName: ComponentName): Boolean {
        return try {
            // A null id array and an empty one both count as no instance.
            val ids = getAppWidgetIds(componentName)?.toTypedArray()
            !ids.isNullOrEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Lives as long as the object and stays null until the first createSpeedRemoteViews call fills
     * it.
     */
    private var clickIntent: Intent? = null
}
