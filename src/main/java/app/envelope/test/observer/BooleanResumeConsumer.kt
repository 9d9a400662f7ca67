/*
 * Adapts a Consumer callback into a coroutine result, logging each delivered value as a warning
 * before handing it to the waiting continuation.
 */
package app.envelope.test.observer

import androidx.core.util.Consumer
import app.device.info.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanResumeConsumer<T>(
    private val continuation: Continuation<Boolean>
) : Consumer<T> {

    override fun accept(t: T) {
        // A non-Boolean argument throws ClassCastException here, before anything is logged or
        // resumed.
        val result = t as Boolean
        LogUtil.logWarning(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 235),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 33) + result
        )
        continuation.resume(result)
    }
}
