/*
 * A cached pool: idle threads are reused, and new ones start when all are busy.
 */
package infra.async.support.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs background tasks on a shared thread pool. */
object TaskRunner {
    @JvmStatic
    val instance: Executor = Executors.newCachedThreadPool()
}
