/*
 * Suspending coroutine body that logs a response's status, saves the current time under
 * ConfigUpdater.KEY_LAST_UPDATE_TIME, then lets ConfigUpdater.handleStatus act on that status.
 */
package app.config.model

import codec.text.TextDecoder
import com.data.store.core.rx.api.kv.KeyValueStores
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await

/**
 * 记录响应状态，保存当前时间后交给 ConfigUpdater 处理该状态
 */
class ConfigSyncLambda(val response: ConfigResponse<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OnlineConfig.logger.log(TextDecoder.decode(byteArrayOf(), 224) + response.status + ")")
        val currentTimeMillis = System.currentTimeMillis()
        // await suspends until the write completes, so handleStatus runs only after the timestamp
        // is stored.
        KeyValueStores.get().putLong(ConfigUpdater.KEY_LAST_UPDATE_TIME, currentTimeMillis).await()
        ConfigUpdater.handleStatus(response.status)
    }
}
