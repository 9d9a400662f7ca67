/*
 * A WorkManager worker that redraws every placed instance of MemoryWidgetProvider with the current
 * memory percent. It then asks MemoryWidgetUpdateScheduler for another update five seconds later.
 * It always reports success.
 */
package com.vellafen.peldenia.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.scenes.lib.widget.memory.MemoryWidgetUpdateScheduler
import app.scenes.lib.widget.memory.MemoryWidgetUtils
import app.clean.process.ProcessUtils as MemoryUtils
import strings.cipher.StringCipher

/**
 * 描述：负责数据更新的自启动任务
 */
class MemoryWidgetUpdaterWork(
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {

    /**
     * The percent is read once, before the loop, so every widget instance shows the same value.
     */
    override fun doWork(): Result {
        val context = applicationContext
        //更新数据
        val memoryPercent = MemoryUtils.memoryUsagePercent
        // Below API 26 no widget is redrawn, but rescheduling and success still happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager = MemoryWidgetUtils.getWidgetManager(context)
            // Targets MemoryWidgetProvider so that only that provider's widget ids are returned.
            val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
            // Any failure while redrawing is printed and swallowed, so the worker still
            // reschedules and returns success.
            try {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                appWidgetIds?.forEach { appWidgetId ->
                    val views = MemoryWidgetUtils.createSpeedRemoteViews(
                        context,
                        percent = memoryPercent
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //更新下次的时间
        MemoryWidgetUpdateScheduler.scheduleUpdate(applicationContext, seconds = 5L)
        // Returned even when the redraw failed or was skipped.
        return Result.success()
    }

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 24)
        }
    }
}
