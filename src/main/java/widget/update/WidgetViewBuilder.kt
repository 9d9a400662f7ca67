/*
 * Builds the speed widget's RemoteViews. It sets a traffic label and a progress bar scaled against
 * the larger of the stored KvStorage value and the current reading. It also adds two click targets
 * that broadcast actions to TaskReceiver.
 */
package widget.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.device.info.TrafficUtil
import app.scenes.lib.common.KvStorage
import app.receiver.TaskReceiver
import com.aimandroidfnl.dmkctsbanana.R
import kotlin.math.max

object WidgetViewBuilder {
    /**
     * Every call uses request code 0. Because PendingIntent matching compares the action,
     * logAction and bringToFrontAction still produce separate PendingIntents.
     */
    fun createPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, TaskReceiver::class.java)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    fun buildRemoteViews(context: Context, traffic: Long): RemoteViews? {
        try {
            val views = RemoteViews(context.packageName, R.layout.s_v)
            views.setTextViewText(R.id.v6e,
                TrafficUtil.getSizeTag(traffic) + " " + TrafficUtil.formatBytes(traffic))
            val syncTraffic = KvStorage.getInstance().kv.decodeLong(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 26), 0L)
            // Takes the larger of the stored value, which is 0 when absent, and the current
            // reading.
            val maxTraffic = max(syncTraffic, traffic)
            if (traffic >= maxTraffic) {
                KvStorage.getInstance().kv.encode(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 33), maxTraffic)
            }
            // A stored 800 with traffic 200 gives 25, and a new peak gives 100. When both are 0
            // the result is NaN, which toInt turns into 0.
            val percentage = traffic * 1.0F / maxTraffic * 100
            views.setProgressBar(R.id.oai, 100, percentage.toInt(), false)
            views.setOnClickPendingIntent(
                R.id.r0r, createPendingIntent(context, TaskReceiver.logAction))
            views.setOnClickPendingIntent(
                R.id.pgl, createPendingIntent(context, TaskReceiver.bringToFrontAction))
            return views
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
