/*
 * Keeps, in one MMKV store, each task key's download id and a reverse entry from "#" plus the id
 * back to the key. getTaskKeyMd5 turns the 16-byte digest into 32 lowercase hex characters.
 */
package app.base.common.net.download.util

import com.tencent.mmkv.MMKV
import io.reactivex.Single
import java.security.MessageDigest

/** Downloads by task key: the system download id stored for each key (none: ""). */
object DownloadUtils {

    class TaskIds(private val store: MMKV) {
        /** The stored download id of the task, "" when it has none. */
        fun download(key: String): Single<String> = Single.fromCallable { store.decodeString(key, "") ?: "" }

        /**
         * Writes both directions. For example, set("k", "42") stores k→42 and #42→k, and keyOf(42)
         * reads "k" back.
         */
        operator fun set(key: String, id: String) {
            store.encode(key, id)
            store.encode("#$id", key)
        }

        /** The task key stored for a download id, "" when none. */
        fun keyOf(id: Long): String = store.decodeString("#$id", "") ?: ""

        fun remove(key: String) {
            // The reverse entry goes first, while the forward entry can still give the id.
            store.removeValueForKey("#" + (store.decodeString(key, "") ?: ""))
            store.removeValueForKey(key)
        }
    }

    /**
     * The store is opened on the first read of taskIds.value.
     */
    val taskIds: Lazy<TaskIds> = lazy { TaskIds(MMKV.mmkvWithID("download_tasks")) }

    /** The task key of an address: MD5 (hex) of the prefix and the address. */
    fun getTaskKeyMd5(prefix: String, url: String): String =
        MessageDigest.getInstance("MD5").digest((prefix + url).toByteArray()).joinToString("") { "%02x".format(it) }
}
