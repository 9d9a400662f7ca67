/*
 * Launches coroutines on one shared main-thread scope that is created lazily. Any Throwable from
 * the block is printed and does not propagate.
 */
package app.storage

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeLauncher {
    /**
     * Created on first use and never cancelled in this object, so each job runs until it finishes
     * or its Job is cancelled.
     */
    private val scope by lazy { MainScope() }

    val instance: ScopeLauncher
        get() = this

    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job {
        return scope.launch {
            try {
                // The block's result is discarded. CancellationException is also caught here and
                // printed.
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // Starts at once on the calling (main) thread, up to the block's first suspension
    @JvmStatic
    fun <T> runPriority(block: suspend () -> T): Job {
        return scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
