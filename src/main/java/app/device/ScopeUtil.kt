package app.device

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in a new scope on the given context; failures are printed, not rethrown.
fun <T> launchScoped(scope: CoroutineContext, block: suspend () -> T): Job {
    return CoroutineScope(scope).launch {
        try {
            block()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
