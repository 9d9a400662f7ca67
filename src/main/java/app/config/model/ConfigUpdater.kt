/*
 * Stores the server's status through OnlinePersistence and exposes its update-time key there.
 * handleLogAndApply runs the sync lambda in its own coroutine scope, which waits for any children
 * the lambda starts.
 */
package app.config.model

/** Keeps the server's answer for the config worker (OlCfgUpdateWork reads it through [OnlinePersistence]). */
object ConfigUpdater {
    val KEY_LAST_UPDATE_TIME: String
        get() = OnlinePersistence.updateTimeKey

    suspend fun handleStatus(status: String) {
        OnlinePersistence.setRespStatus(status)
    }
}

/** Handles a config answer of code 200: keeps its status and time ([ConfigSyncLambda]). */
suspend fun handleLogAndApply(response: ConfigResponse<*>) {
    kotlinx.coroutines.coroutineScope { ConfigSyncLambda(response).invoke(this) }
}
