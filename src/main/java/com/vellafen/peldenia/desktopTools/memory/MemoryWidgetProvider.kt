/*
 * An app widget provider for the memory-usage home screen widget. onEnabled sets the shared
 * MemoryWidgetUpdateScheduler.enabled flag, logs a page view and requests an update with zero
 * delay. onDisabled clears that flag. onUpdate rebuilds each widget id from the current memory
 * usage percent through MemoryWidgetUtils. onDeleted and onReceive only log.
 */
package com.vellafen.peldenia.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.analytics.point.buried.BuriedPointUtil
import app.scenes.lib.widget.memory.MemoryWidgetUpdateScheduler
import app.scenes.lib.widget.memory.MemoryWidgetUtils
import app.clean.process.ProcessUtils as MemoryUtils
import app.context.AppContext
import app.device.LogUtils
import strings.cipher.StringCipher
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 描述：内存桌面小组件：Provider
 */
class MemoryWidgetProvider : AppWidgetProvider() {

    /**
     * Runs when specific widget instances are removed. It leaves the scheduler flag untouched,
     * because other instances may remain.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.logDebug(
            StringCipher.decrypt(byteArrayOf(), 114),
            ByteStringDecoder.decode(byteArrayOf(), 173)
        )
    }

    /**
     * The platform calls this when the last instance of this widget is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 220),
            ByteStringDecoder.decode(byteArrayOf(), 132)
        )
        // Clears the shared scheduler flag that onEnabled sets to true.
        MemoryWidgetUpdateScheduler.enabled = false
    }

    /**
     * The platform calls this when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils.logDebug(
            StringCipher.decrypt(byteArrayOf(), 193),
            StringCipher.decrypt(byteArrayOf(), 187)
        )
        BuriedPointUtil.logPagePV(StringCipher.decrypt(byteArrayOf(), 23))
        MemoryWidgetUpdateScheduler.enabled = true
        // The context is nullable here, so the application context is used as a fallback. The 0L
        // is passed where the worker passes seconds = 5L, which makes this first request
        // immediate.
        MemoryWidgetUpdateScheduler.scheduleUpdate(
            context ?: AppContext.getApplicationContext(),
            0L
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider.onReceive dispatches to onUpdate, onEnabled and the other callbacks.
        // That dispatch therefore runs before this log line.
        super.onReceive(context, intent)
        LogUtils.logDebug(
            StringCipher.decrypt(byteArrayOf(), 243),
            ByteStringDecoder.decode(byteArrayOf(), 42)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 60),
            StringCipher.decrypt(byteArrayOf(), 124)
        )
        // If either argument is null, no widget is redrawn.
        if (appWidgetManager != null && appWidgetIds != null) {
            // Each id gets freshly built RemoteViews, which replace whatever the widget showed
            // before.
            appWidgetIds.forEach {
                // Build the widget views with the current memory usage
                val updateViews = MemoryWidgetUtils.createSpeedRemoteViews(
                    context ?: AppContext.getApplicationContext(),
                    MemoryUtils.memoryUsagePercent
                )
                // Push update for this widget to the home screen
                appWidgetManager.updateAppWidget(it, updateViews)
            }
        }
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 246)
        }
    }
}
