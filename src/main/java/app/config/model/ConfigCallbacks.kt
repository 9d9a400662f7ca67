/*
 * Holds three small config callbacks: one logs that a config was stored, one records under the
 * response-time key when a usable config came, and one logs the last failure time.
 */
package app.config.model

import com.data.store.core.rx.api.kv.KeyValueStores
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await

/** The fetched config was stored. */
object ConfigSavedCallback : () -> Unit {
    override fun invoke() {
        OnlineConfig.logger.log("online config stored")
    }
}

/** A usable config came: records when (the config worker's response time). */
class ConfigLoadedLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends until the store's write completes, so the time is saved before the lambda
        // returns.
        KeyValueStores.get().putLong(OnlinePersistence.respAtKey, System.currentTimeMillis()).await()
    }
}

/** No usable config came: the config worker asks again on its next run (no config is kept). */
class ConfigRetryLambda(val handler: ConfigResultHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnlineConfig.logger.log("online config unusable at " + OnlineConfig.fetchState.lastFailureTime)
    }
}
