/*
 * Increments a counter kept in KvStores under LockManager.counterKey, reading with a default of 0.
 * When skipDelay is set the read is skipped, so the stored value becomes 1 whatever was there;
 * otherwise a stored 4 becomes 5.
 */
package app.cache

import common.storage.KvStores
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await

class PeriodicCheckCoroutine(private val skipDelay: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delayTime = if (skipDelay) {
            0
        } else {
            KvStores.store()
                .getInt(LockManager.counterKey, 0)
                .await()
        }

        KvStores.store()
            .putInt(LockManager.counterKey, delayTime + 1)
            .await()
    }

}
