/*
 * Collects a page's steps into one list of suspend lambdas that return Boolean. Callback-style
 * steps are wrapped in a cancellable suspension, and Step objects are called directly. execute
 * walks the list on the caller's coroutine, so onCancel and onFinish must be set before it starts;
 * runner ensures this by calling setup before launching. A step that never resumes keeps the run
 * suspended until its scope is cancelled, and then neither action runs.
 */
package common.ui.frame.page.fragment.runner

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a page's steps one after another: each step gets a continuation and the next one starts when
 * that continuation is resumed with true (a second resume of the same step is ignored). A step resumed
 * with false ends the run with [onCancel]; when all steps are through, [onFinish] runs.
 */
class AdLoadContinuation(val name: String?) {

    var onCancel: Runnable? = null

    var onFinish: Runnable? = null

    // The same actions, as the hotspot page (WifiApFragment) names them
    var failAction by ::onCancel
    /**
     * Both aliases delegate to property references, so setting failAction or completeAction sets
     * onCancel or onFinish itself.
     */
    var completeAction by ::onFinish

    private val steps = mutableListOf<suspend () -> Boolean>()

    fun add(step: (Continuation<Boolean>) -> Unit) {
        // If a step resumes with a failure Result, the suspension throws, so execute ends with
        // that exception and neither onCancel nor onFinish runs.
        steps.add { suspendCancellableCoroutine { step(StepContinuation(it)) } }
    }

    /** A step written as a suspending function (the deep clean's jobs); it answers whether the run goes on. */
    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    fun add(step: Step) {
        steps.add { step.run() }
    }

    suspend fun run() = execute()

    suspend fun execute() {
        // toList takes a snapshot of the steps, so a step added during a run waits for a later
        // execute. With no steps at all, onFinish runs at once.
        for (step in steps.toList()) {
            val goOn = step()
            if (!goOn) {
                onCancel?.run()
                return
            }
        }
        onFinish?.run()
    }

    class StepContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            // Only the first resume reaches the delegate; resuming a cancellable continuation a
            // second time would otherwise throw IllegalStateException.
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
        }
    }

    companion object {
        /** A runner whose actions and steps [setup] sets, run in [scope]. */
        fun runner(scope: CoroutineScope, setup: (AdLoadContinuation) -> Unit): Job {
            val runner = AdLoadContinuation(null)
            setup(runner)
            return scope.launch { runner.execute() }
        }
    }
}
