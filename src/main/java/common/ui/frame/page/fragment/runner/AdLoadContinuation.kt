package common.ui.frame.page.fragment.runner

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a page's steps one after another: each step gets a continuation and the next one starts when
 * that continuation is resumed with true (a second resume of the same step is ignored). A step resumed
 * with false ends the run with [onCancel]; when all steps are through, [onFinish] runs.
 */
class AdLoadContinuation(val name: String?) {

    var onCancel: Runnable? = null

    var onFinish: Runnable? = null

    private val steps = mutableListOf<(Continuation<Boolean>) -> Unit>()

    fun add(step: (Continuation<Boolean>) -> Unit) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps.toList()) {
            val goOn = suspendCancellableCoroutine<Boolean> { step(OnceContinuation(it)) }
            if (!goOn) {
                onCancel?.run()
                return
            }
        }
        onFinish?.run()
    }

    private class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
        }
    }
}
