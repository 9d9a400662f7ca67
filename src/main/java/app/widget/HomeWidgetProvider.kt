/*
 * Home-screen widget provider that redraws each widget with the current traffic speed and switches
 * WidgetUpdateScheduler on or off. Every callback first runs the AppWidgetProvider base method,
 * then logs two decoded strings through LogUtils. onEnabled turns the scheduler on and enqueues
 * work, and onDisabled turns it off. onUpdate builds fresh RemoteViews for each widget id.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.debug.cache.EventDispatcher as Callback
import app.context.AppContext
import app.device.LogUtils
import app.device.info.TrafficUtil
import widget.update.WidgetUpdateScheduler
import widget.update.WidgetViewBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class HomeWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // This runs for every broadcast the provider receives, after the base class has dispatched
        // it to the specific callbacks below.
        LogUtils.instance.logError(
            StringDecoder.decode(byteArrayOf(), 231),
            StringDecoder.decode(byteArrayOf(), 184)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.instance.logError(
            ByteStringDecoder.decode(byteArrayOf(), 175),
            StringDecoder.decode(byteArrayOf(), 1)
        )
        // If either the manager or the id array is null, the update is skipped without any error.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (widgetId in appWidgetIds) {
                // The views are rebuilt inside the loop, so each widget gets its own
                // TrafficUtil.getSpeed() reading. A null context falls back to the application
                // context.
                val views = WidgetViewBuilder.buildRemoteViews(
                    context ?: AppContext.getApplicationContext(),
                    TrafficUtil.getSpeed()
                )
                appWidgetManager.updateAppWidget(widgetId, views)
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils.instance.logError(
            StringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 121)
        )
        // An event is dispatched before the scheduler flag is set.
        Callback.instance.onEvent(StringDecoder.decode(byteArrayOf(), 133))
        // The flag is set to true before enqueueUpdate is called, and the call passes 0L as its
        // second argument.
        WidgetUpdateScheduler.enabled = true
        WidgetUpdateScheduler.enqueueUpdate(
            context ?: AppContext.getApplicationContext(),
            0L
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.instance.logError(
            StringDecoder.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 129)
        )
        // This only clears the flag; this method cancels no queued work.
        WidgetUpdateScheduler.enabled = false
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Deleting widgets only logs here; nothing is cleaned up for the removed ids.
        LogUtils.instance.logError(
            StringDecoder.decode(byteArrayOf(), 154),
            ByteStringDecoder.decode(byteArrayOf(), 33)
        )
    }
}
