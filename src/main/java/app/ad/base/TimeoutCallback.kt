/*
 * Provides a one-shot, cancellable timeout for subclasses. startTimer launches a coroutine on the
 * main dispatcher that waits and then calls the subclass's onTimeout, and cancelTimer stops it.
 * Only one timer is held at a time, so starting a new one replaces any pending one.
 */
package app.ad.base

import ad.load.impl.DefaultLabel as LogModule
import app.log.Logger
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.lookup.EncodedStringLookup

/**
    广告模块基础能力 */
abstract class TimeoutCallback {

    /**
     * The pending timer. It is null before any start and after cancelTimer.
     */
    var timerJob: Job? = null

    /**
     * 启动超时计时器
     */
    fun startTimer(timeoutMillis: Long) {
        Logger.info(
            LogModule.AD,
            EncodedStringLookup.lookup(byteArrayOf(), 228),
            EncodedStringLookup.lookup(byteArrayOf(), 203) + timeoutMillis
        )
        // Cancelling before the check means a call with 0 or a negative value still stops an
        // earlier timer, though the cancelled job stays referenced.
        timerJob?.cancel()
        if (timeoutMillis <= 0) return

        // If the job is cancelled during delay, the CancellationException ends the coroutine and
        // onTimeout is skipped.
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            // 挂起指定时间
            delay(timeoutMillis)
            // 若未完成则触发超时逻辑
            Logger.info(
                LogModule.AD,
                ByteStringDecoder.decode(byteArrayOf(), 122),
                ByteStringDecoder.decode(byteArrayOf(), 142)
            )
            // timerJob is not cleared here, so a later cancelTimer still logs and cancels the
            // finished job.
            onTimeout()
        }
    }

    /**
     * 取消超时计时
     */
    fun cancelTimer() {
        //必须要先判空，否则上面会打印cancel
        if (timerJob == null) {
            return
        }
        Logger.info(
            LogModule.AD,
            EncodedStringLookup.lookup(byteArrayOf(), 199),
            ByteStringDecoder.decode(byteArrayOf(), 170)
        )
        timerJob?.cancel()
        // Clearing the field makes repeated cancelTimer calls return early without logging.
        timerJob = null
    }

    /**
     * 超时回调
     */
    abstract fun onTimeout()

}
