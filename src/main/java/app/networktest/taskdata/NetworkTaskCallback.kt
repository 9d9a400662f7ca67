/*
 * Bridges a running task to a suspended caller and to viewModel.Callback, with lastUpdateTime
 * shared through a Ref.LongRef so that throttling holds across calls. update throttles speed
 * reports and pushes them under key 0. onFailed pushes the exception message under key -1. onDone
 * and onFailed both log and then release viewModel.logInfo, and only onClose resumes continuation.
 */
package app.networktest.taskdata

import app.data.KeyedValue
import app.device.info.LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import app.wifi.util.progress.ProgressListener
import lib.strings.StringDecoder
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class NetworkTaskCallback(
    s: String,
    val lastUpdateTime: Ref.LongRef,
    val startTime: Long,
    val continuation: Continuation<Boolean>,
    val viewModel: TaskViewModel,
    val liveData: LifecycleOwner
) : ProgressListener {

    override fun onDone(z: Boolean) {
        LogUtil.logWarning(
            StringDecoder.EncodedStringLookup.decode(
                byteArrayOf(),
                145
            ),
            StringDecoder.EncodedStringLookup.decode(
                byteArrayOf(),
                221
            )
        )
        viewModel.logInfo?.release()
    }

    override fun onClose() {
        // A Continuation may be resumed only once, so a second onClose would throw.
        continuation.resumeWith(Result.success(true))
    }

    override fun onFailed(e: Throwable) {
        LogUtil.logWarning(
            ByteStringDecoder.decode(
                byteArrayOf(),
                230
            ),
            ByteStringDecoder.decode(
                byteArrayOf(),
                40
            )
        )
        val callback = viewModel.Callback
        // e.message may be null, so consumers of key -1 must accept a null value.
        callback.logInfo(KeyedValue(-1, e.message))
        viewModel.logInfo?.release()
    }

    override fun update(l: Long, l1: Long, l2: Long) {
        val currentTime = System.currentTimeMillis()
        // Report at most once every 50 ms
        if (currentTime - lastUpdateTime.element < 50) {
            return
        }
        // The stamp is set before the speed is computed, so the next 50 ms window starts from this
        // report.
        lastUpdateTime.element = currentTime
        // Elapsed milliseconds become float seconds first: l1 of 3,000,000 after 1,500 ms gives
        // 1.5 s and 2,000,000 per second.
        val speed = (l1 / ((currentTime - startTime) / 1000.0f)).toLong()

        LogUtil.logWarning(ByteStringDecoder.decode(byteArrayOf(), 116), StringDecoder.EncodedStringLookup.decode(byteArrayOf(), 221) + speed)

        viewModel.Callback.pushInfo(
            KeyedValue(
                0,
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    145
                ),
                speed
            )
        )
    }
}
