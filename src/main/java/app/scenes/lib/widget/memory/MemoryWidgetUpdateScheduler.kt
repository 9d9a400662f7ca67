/*
 * Schedules a one-time WorkManager run of MemoryWidgetUpdaterWork, with an optional delay, under
 * one unique work name. Each new request replaces any pending one. Nothing is scheduled until
 * enabled is set to true.
 */
package app.scenes.lib.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import lib.strings.StringDecoder
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object MemoryWidgetUpdateScheduler {
    /**
     * 稍后更新任务
     * @param seconds 延迟时间：s
     */
    fun scheduleUpdate(context: Context, seconds: Long) {
        if (!enabled) return

        val builder = OneTimeWorkRequest
            .Builder(MemoryWidgetUpdaterWork::class.java)
        // A zero or negative delay skips setInitialDelay, so the work can run right away.
        if (seconds > 0) {
            builder.setInitialDelay(seconds, TimeUnit.SECONDS)
        }
        val request = builder.build()
        // 更新唯一任务：替换旧任务
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 116),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    /**
     * Starts false, so scheduleUpdate does nothing until a caller switches this on.
     */
    var enabled = false
}
