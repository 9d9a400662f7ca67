/*
 * Dispatchers.IO, a shared pool meant for blocking work such as network calls.
 */
package logErrorThrowable.lib.common.context

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object ContextHolder {
    /** The context service calls run on. */
    val callContext: CoroutineContext = Dispatchers.IO
}
