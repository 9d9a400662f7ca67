/*
 * Rx action run when the config fetch stream ends, which drops the stored subscription.
 */
package app.config.model

import io.reactivex.rxjava3.functions.Action

/**
 * Clears [OnlineConfig.fetchJob].
 */
object ClearFetchJob : Action {
    override fun run() {
        OnlineConfig.fetchJob = null
    }
}
