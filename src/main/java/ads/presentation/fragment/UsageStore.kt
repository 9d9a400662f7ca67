/*
 * Every call opens the MMKV store named usage_limits and does its read or write only when the
 * returned Single or Completable is subscribed. A missing key reads as 0 for times and as the
 * given default for counts.
 */
package ads.presentation.fragment

import com.tencent.mmkv.MMKV
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Where the frequency limits ([UsageLimiter]) keep their counts and the times of their records, by key.
 */
class UsageStore private constructor() {

    /**
     * Fetched on every access, not cached in a field.
     */
    private val kv: MMKV
        get() = MMKV.mmkvWithID(STORE_ID)

    /** A time that a limit noted under a key; 0 when none was noted. */
    class Record(val timestamp: Long)

    fun loadTimestamp(key: String): Single<Record> = Single.fromCallable {
        Record(kv.decodeLong(key, 0L))
    }

    fun saveTimestamp(key: String, timestamp: Long): Completable = Completable.fromAction {
        kv.encode(key, timestamp)
    }

    fun loadCount(key: String, defaultValue: Int): Single<Int> = Single.fromCallable {
        kv.decodeInt(key, defaultValue)
    }

    /**
     * Stored as an Int, matching loadCount's decodeInt.
     */
    fun saveCount(key: String, count: Int): Completable = Completable.fromAction {
        kv.encode(key, count)
    }

    companion object {
        private const val STORE_ID = "usage_limits"

        private val store by lazy { UsageStore() }

        @JvmStatic
        fun instance(): UsageStore = store
    }
}
