/*
 * Waits for the ad config fetch and then publishes true on the shared extra-result channel; if the
 * fetch throws, nothing is published.
 */
package app.config.helper

import app.core.config.remote.helper.fetchAdConfig
import app.sdk.core.kit.state.Analytics
import kotlin.coroutines.Continuation

/** Loads the ad configuration (and from it the ads), then records that the ad configuration was handled. */
class AdLoadTask(private val completion: Continuation<Unit>?) : suspend () -> Unit {

    override suspend fun invoke() {
        fetchAdConfig()
        Analytics.ResultChannelHolder.getInstance().extraResult.publish(true)
    }
}
