/*
 * Reads the traffic speed once per run and builds a fresh RemoteViews from it for each
 * HomeWidgetProvider id, so every widget shows the same reading. Each run queues its successor
 * through WidgetUpdateScheduler and reports success whatever happened, which keeps the chain of
 * runs going.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.info.TrafficUtil
import app.widget.HomeWidgetProvider
import widget.update.WidgetUpdateScheduler
import widget.update.WidgetViewBuilder

/** Network-speed widget: refreshes every placed widget with the current speed, then schedules the next run. */
class SpeedWidgetUpdaterWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val manager = AppWidgetManager.getInstance(applicationContext)
        val ids = manager.getAppWidgetIds(ComponentName(applicationContext, HomeWidgetProvider::class.java))
        val speed = TrafficUtil.getSpeed()
        // A null or empty id array updates nothing, but the next run is still queued below.
        ids?.forEach { manager.updateAppWidget(it, WidgetViewBuilder.buildRemoteViews(applicationContext, speed)) }
        WidgetUpdateScheduler.enqueueUpdate(applicationContext, 1L)
        return Result.success()
    }
}
