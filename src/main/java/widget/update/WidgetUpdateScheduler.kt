/*
 * Schedules a one-off SpeedWidgetUpdaterWork through WorkManager under a single unique name, but
 * only while the enabled flag is set.
 */
package widget.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {
    var enabled = false
    fun enqueueUpdate(context: Context, delaySeconds: Long) {
        if (!enabled) {
            return;
        }
        var requestBuilder = OneTimeWorkRequestBuilder<SpeedWidgetUpdaterWork>()
        // A zero or negative delay skips setInitialDelay, so the work may run right away.
        if (delaySeconds > 0) {
            requestBuilder = requestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        val request = requestBuilder.build()
        // REPLACE cancels pending work of the same name, so enqueueing with 30 s and then 5 s
        // leaves only the 5-second request.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 7), ExistingWorkPolicy.REPLACE, request)
    }
}
