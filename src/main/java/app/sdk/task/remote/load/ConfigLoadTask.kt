/*
 * A suspend function object: invoking it runs startLoad and then marks the main result.
 */
package app.sdk.task.remote.load

import app.config.helper.startLoad
import app.sdk.core.kit.state.Analytics
import kotlin.coroutines.Continuation

/** Opens the session with the app's main configuration, then records that the main configuration was handled. */
class ConfigLoadTask(private val completion: Continuation<Unit>?) : suspend () -> Unit {

    override suspend fun invoke() {
        startLoad()
        // Reached only when startLoad returns normally; if it throws, mainResult keeps its
        // previous value.
        Analytics.ResultChannelHolder.getInstance().mainResult.publish(true)
    }
}
