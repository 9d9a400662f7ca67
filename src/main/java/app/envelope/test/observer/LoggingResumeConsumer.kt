/*
 * Turns a Consumer callback into a coroutine result: each accepted value is cast to Boolean,
 * logged as a warning with the value appended, then used to resume the continuation.
 */
package app.envelope.test.observer

import androidx.core.util.Consumer
import app.device.info.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LoggingResumeConsumer<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<T> {

    override fun accept(t: T) {
        val result = t as Boolean
        LogUtil.logWarning(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 19),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 130) + result
        )
        continuation.resume(result)
    }
}
