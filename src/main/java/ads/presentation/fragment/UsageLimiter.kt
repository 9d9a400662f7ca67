/*
 * checkQuota reads the period start and count from UsageStore and resets both when the period has
 * passed. It then either refuses, or stores count plus one and the time of this use. Every read
 * and write awaits its Rx call, so the calls run in order within one check.
 */
package ads.presentation.fragment

import app.log.Logger
import java.util.Calendar
import kotlinx.coroutines.rx2.await

/**
 * A frequency limit: at most [SettingsBase.getMaxCount] uses a day, or within a window of
 * [SettingsBase.getWindowSeconds] seconds where the settings give one. The count and the start of its
 * period are kept in [UsageStore] under the keys of [keyHolder] (with the settings' raw key), and the time
 * of the last counted use under [UsageStoreBase.recordKey].
 */
class UsageLimiter(
    val settings: SettingsBase,
    val keyHolder: UsageStoreBase,
    val logger: Logger,
) {

    abstract class SettingsBase {
        abstract fun getMaxCount(): Int

        /** The length of a period in seconds; 0 or less: a calendar day. */
        open fun getWindowSeconds(): Long = 0L

        abstract fun getRawKey(): String
    }

    abstract class UsageStoreBase {
        abstract fun countKey(): String

        abstract fun lastCountKey(): String

        abstract fun keyPrefix(): String

        abstract fun timestampKey(): String

        fun recordKey(): String = keyPrefix() + timestampKey()
    }

    /** Counts a use and returns true while the limit allows one in the current period; false once it is reached. */
    suspend fun checkQuota(): Boolean {
        val store = UsageStore.instance()
        val countKey = countKey()
        val periodKey = periodKey()
        val now = System.currentTimeMillis()
        val periodStart = store.loadTimestamp(periodKey).await().timestamp
        var count = store.loadCount(countKey, 0).await()
        // A start of 0 means no period was ever stored. Example with max 3 per day: the first call
        // stores now as start and count 1, the fourth that day finds 3 and returns false, and the
        // next day resets count to 0.
        if (periodStart == 0L || !samePeriod(periodStart, now)) {
            count = 0
            store.saveTimestamp(periodKey, now).await()
        }
        val max = settings.getMaxCount()
        // A max of 0 or less refuses every call.
        if (count >= max) {
            logger.log("$countKey $count/$max")
            return false
        }
        store.saveCount(countKey, count + 1).await()
        // The record time is written only for counted uses, not refused ones.
        store.saveTimestamp(keyHolder.recordKey(), now).await()
        return true
    }

    /** Where the count of the current period is kept. */
    fun countKey(): String = keyHolder.keyPrefix() + settings.getRawKey() + keyHolder.countKey()

    /** Where the start of the current period is kept. */
    fun periodKey(): String = keyHolder.keyPrefix() + settings.getRawKey() + keyHolder.lastCountKey()

    private fun samePeriod(start: Long, now: Long): Boolean {
        val windowSeconds = settings.getWindowSeconds()
        if (windowSeconds > 0L) {
            // A now before start, as after a clock change, starts a new period. With 3600 seconds,
            // a call 3599 s after start counts in it, and one at 3600 s does not.
            return now >= start && now - start < windowSeconds * 1000L
        }
        val a = Calendar.getInstance().apply { timeInMillis = start }
        val b = Calendar.getInstance().apply { timeInMillis = now }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
