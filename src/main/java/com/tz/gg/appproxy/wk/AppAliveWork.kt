/*
 * Runs as a WorkManager worker that counts the days on which the app has been woken, then
 * schedules itself again for 01:00:01 on the next day. startWork hands a resolver to
 * CallbackToFutureAdapter. The resolver launches an IO coroutine that reads the record stored
 * under aliveRecordKey and increments its count only once 01:00:01 on the day after the record's
 * time has passed. It then completes the future with success and passes the delay in whole seconds
 * to WorkScheduler.scheduleAppAlive.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.core.lib.base.log.factory.LogFactory
import com.core.lib.base.store.record.RecordStore
import com.google.common.util.concurrent.ListenableFuture
import app.debug.cache.EventDispatcher as Callback
import com.proxy.support.common.util.formatTime
import com.core.sdk.app.work.WorkScheduler
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * App保活机制
 */
class AppAliveWork(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    /**
     * Returns at once; the future resolves only when the coroutine in AliveLauncher calls
     * completer.set.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveLauncher)
    }

    private object AliveLauncher : CallbackToFutureAdapter.Resolver<Result> {

        /**
         * The returned workName serves only as the future's debug label; the coroutine runs in
         * GlobalScope, so stopping the worker does not cancel it.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {

            GlobalScope.launch(Dispatchers.IO) {
                prefs.i(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 12))

                val store = RecordStore
                val key = aliveRecordKey
                val aliveRecord = store.getRecord(key)
                val current = Calendar.getInstance()

                // 计数为空或为0时重新从1开始
                if (aliveRecord == null || aliveRecord.count == 0) {
                    prefs.i(
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 139) + aliveRecord?.count + ")"
                    )
                    Callback.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 143))
                    // A null record and a stored count of zero both restart the count at 1 and
                    // fire the same event.
                    store.saveCount(key, 1)
                } else {
                    val firstAliveCalendar = Calendar.getInstance().apply {
                        timeInMillis = aliveRecord.time
                    }
                    // 记录当天的次日 01:00:01
                    val tomorrowCalendar = Calendar.getInstance().apply {
                        // Example: a record time of 10 March 15:30 gives a threshold of 11 March
                        // 01:00:01, whatever the hour of the record.
                        timeInMillis = aliveRecord.time
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }

                    prefs.d(
                        firstAliveCalendar.formatTime() +
                                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 178) +
                                tomorrowCalendar.formatTime() +
                                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 29) +
                                current.formatTime()
                    )

                    // after is strict, so a run at exactly the threshold leaves the count
                    // unchanged and takes the warning branch below.
                    if (current.after(tomorrowCalendar)) {
                        prefs.i(
                            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 57) + aliveRecord.count +
                                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 152) +
                                    (aliveRecord.count + 1) + ")"
                        )
                        Callback.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 80))
                        store.saveCount(key, aliveRecord.count + 1)
                    } else {
                        prefs.w(
                            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 249) + aliveRecord.count + ")"
                        )
                    }
                }

                // Success is reported before the next run is scheduled, so a failure while
                // scheduling does not change this result.
                completer.set(Result.success())

                // 计划次日 01:00:01 再次执行
                val nextCalendar = Calendar.getInstance().apply {
                    set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DATE), 1, 0, 1)
                    // The date comes from current with the time set to 01:00:01, and then one day
                    // is added; set leaves the milliseconds from getInstance in place.
                    add(Calendar.DATE, 1)
                }
                // Measured against a fresh clock reading rather than current. Example: a run at
                // 22:30:00 gives about 9,001,000 ms.
                val delay = nextCalendar.timeInMillis - System.currentTimeMillis()

                // Integer division drops the sub-second remainder, so 9,001,000 ms becomes 9001 s,
                // 150 min and 2 h.
                val seconds = delay / 1000L
                val minutes = seconds / 60L
                val hours = minutes / 60L
                // Formats the delay as hours:minutes:seconds with no zero padding, so 9001 s logs
                // as 2:30:1.
                prefs.i(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 180) +
                            nextCalendar.formatTime() +
                            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 154) +
                            "$hours:${minutes - hours * 60L}:${seconds - minutes * 60L}" + ")"
                )

                WorkScheduler.scheduleAppAlive(seconds)
            }
            return workName
        }
    }

    companion object {

        val workName: String
        val aliveRecordKey: String

        /**
         * Looks up a logger tagged with workName on every access instead of caching one.
         */
        private val prefs: LogFactory.Logger
            get() = LogFactory.get(workName)

        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (171 xor bs[0].toInt()).toByte()
            workName = String(bs, Charsets.UTF_8)
            val bs1 = byteArrayOf()
            for (i in bs1.size - 1 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (180 xor bs1[0].toInt()).toByte()
            aliveRecordKey = String(bs1, Charsets.UTF_8)
        }
    }
}
