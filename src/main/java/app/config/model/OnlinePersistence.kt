/*
 * Keeps three stored preference values: two timestamps and a response status, whose keys are
 * decoded once when the object starts. The status is also held in memory. Writes update memory
 * first, then, under the mutex, the store and ConfigCache in turn. Reads return a non-empty
 * in-memory status ahead of the stored one.
 */
package app.config.model

import app.base.common.storage.prefs.store.ConfigCache
import app.base.common.storage.prefs.store.ConfigStore
import app.text.ByteCipher
import app.strings.bytes.helper.ByteStrings
import lib.strings.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object OnlinePersistence {

    /**
     * Returns the object itself, giving Java callers a static accessor.
     */
    @JvmStatic
    val instance: OnlinePersistence
        get() = this

    /** The time before which a stored use counts as old: a day ago. */
    fun nextDelay(): Long = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

    /**
     * The three keys are fixed once the init block below runs, and every read and write uses them.
     */
    val respAtKey: String
    val respStatusKey: String
    val updateTimeKey: String

    init {
        val respAtBytes = byteArrayOf()
        // decodes the array in place
        ByteCipher.decode(respAtBytes, 100)
        respAtKey = String(respAtBytes)

        val respStatusBytes = byteArrayOf()
        respStatusKey =
            ByteStrings.decodeToString(respStatusBytes, 202, respStatusBytes, Charsets.UTF_8)

        val updateTimeBytes = byteArrayOf()
        updateTimeKey =
            ByteStrings.decodeToString(updateTimeBytes, 230, updateTimeBytes, Charsets.UTF_8)
    }

    /**
     * Keeps the store write and cache update in setRespStatus from interleaving with the stored
     * read in getRespStatus.
     */
    val mutex = Mutex()

    /**
     * Null until setRespStatus first runs in this process.
     */
    val cachedRespStatus = AtomicReference<String?>()

    init {
        StringDecoder.decode(
            byteArrayOf(),
            238
        )

        StringDecoder.decode(
            byteArrayOf(),
            202
        )
    }

    suspend fun setRespStatus(value: String) {

        cachedRespStatus.compareAndSet(
            cachedRespStatus.get(),
            value
        )

        mutex.withLock {
            // The edit runs on the backend's dispatcher, and ConfigCache is updated only after it
            // returns.
            withContext(ConfigStore.backend().dispatcher) {
                ConfigStore.get()
                    .edit(respStatusKey, value)
            }
            ConfigCache.put(respStatusKey, value)
        }
    }

    /**
     * Returns the first value the flow emits, or 0 when nothing is stored.
     */
    suspend fun getRespAt(): Long {
        return ConfigStore.get()
            .getLong(respAtKey, 0L)
            .first()
    }

    suspend fun getUpdateTime(): Long {
        return ConfigStore.get()
            .getLong(updateTimeKey, 0L)
            .first()
    }

    suspend fun getRespStatus(): String {
        // Taken before the lock, so a status set while this call waits is not seen. If it is "a",
        // the result is "a". If it is null or empty, the result is the stored value.
        val cachedValue = cachedRespStatus.get()
        mutex.withLock {
            val respStatus =
                withContext(ConfigStore.backend().dispatcher) {
                    ConfigStore.get()
                        .readString(respStatusKey)
                        .first()
                }

            // a non-empty in-memory status takes precedence over the stored one
            if (cachedValue.isNullOrEmpty().not()) {
                return cachedValue!!
            }
            return respStatus
        }
    }
}
