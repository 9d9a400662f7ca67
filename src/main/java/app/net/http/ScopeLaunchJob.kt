/*
 * Runs task and lets cancellation through by rethrowing CancellationException, in which case
 * completion is not resumed. Any other Exception is logged with the task's class name, and
 * completion then resumes just as after a success. An Error escapes without resuming completion.
 */
package app.net.http

import app.core.log.AppLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A block to launch in a coroutine scope: runs [task], logs its failure instead of letting it escape, and
 * resumes [completion] (when given) once it is done.
 */
class ScopeLaunchJob(
    private val task: suspend () -> Unit,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tag("ScopeLaunchJob").error(e, "task failed: " + task.javaClass.simpleName)
        }
        completion?.resume(Unit)
    }
}
