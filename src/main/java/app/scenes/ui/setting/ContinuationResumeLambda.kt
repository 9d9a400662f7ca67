/*
 * Wraps a continuation as a (Boolean) -> Unit callback, so invoking it resumes the suspended
 * coroutine with that boolean.
 */
package app.scenes.ui.setting

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ContinuationResumeLambda(
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
