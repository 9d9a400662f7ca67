/*
 * Rejects a report event with an AdsException when a primary or secondary usage record was stored
 * too recently. enforceRateLimit reads a window length from the app config and converts it to
 * milliseconds. It compares the current time against the stored timestamps of two UsageLimiter
 * instances, primary first. The secondary timestamp is read only if the primary check passes. Each
 * limiter is built lazily from its own key set, its own settings and a tagged store. The timestamp
 * readers force that build and then load the record through UsageStore.
 */
package ads.fragment.loader

import ads.guard.check.ReportEvent
import ads.presentation.fragment.UsageLimiter
import app.config.model.UpdateManager
import app.data.codec.ByteArrayDecoder
import app.log.Logger as KeyValueStore
import ads.presentation.fragment.UsageStore
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder
import com.tz.gg.pipe.AdsException
import strings.lookup.EncodedStringLookup
import kotlin.math.abs
import kotlinx.coroutines.rx2.await

internal object EnvelopeVisibilityObserver {

    /** Throws when the primary or the secondary record was stored within the configured window. */
    suspend fun enforceRateLimit(event: ReportEvent) {
        val appConfig = UpdateManager.appConfig()
        // The window is in seconds and comes from msgConfig.cacheKeyTtl. A null config or a
        // missing field falls back to 120, so the window becomes 120 × 1000 = 120000 ms.
        val windowSeconds = appConfig?.msgConfig?.cacheKeyTtl ?: FALLBACK_CAP_WINDOW_SECONDS
        val windowMillis = windowSeconds * MILLIS_PER_SECOND
        // Yields 0 when no record exists, so the elapsed time is the whole epoch value and the
        // check passes.
        val lastTimestamp = resumeConsumer.readTimestamp()

        // With abs, a stored time ahead of the clock also counts as recent. For example, now
        // 1000000, last 950000 and window 120000 give 50000 < 120000, which throws.
        if (abs(System.currentTimeMillis() - lastTimestamp) < windowMillis) {
            // chained XOR decoding
            val detail = byteArrayOf()
            for (i in 29 downTo 1) {
                detail[i] = (detail[i].toInt() xor detail[i - 1].toInt()).toByte()
            }
            detail[0] = (detail[0].toInt() xor 166).toByte()
            // Both checks throw code 152. The message carries the event and the window in
            // milliseconds.
            throw AdsException(
                152,
                "${StringDecoder.decode(byteArrayOf(), 19)}$event${EncodedStringLookup.decode(byteArrayOf(), 231)}" +
                    "${String(detail, Charsets.UTF_8)} $windowMillis")
        }

        // Reached only when the primary record is older than the window or missing. The secondary
        // record is tested against the same window.
        val newTimestamp = secondaryResumeConsumer.readTimestamp()

        if (abs(System.currentTimeMillis() - newTimestamp) < windowMillis) {
            // chained XOR decoding
            val detail = byteArrayOf()
            for (i in 14 downTo 1) {
                detail[i] = (detail[i].toInt() xor detail[i - 1].toInt()).toByte()
            }
            detail[0] = (detail[0].toInt() xor 169).toByte()
            throw AdsException(
                152,
                "${EncodedStringLookup.decode(byteArrayOf(), 247)}$event${EncodedStringLookup.decode(byteArrayOf(), 232)}" +
                    "${String(detail, Charsets.UTF_8)} $windowMillis")
        }
    }

    private const val MILLIS_PER_SECOND: Long = 1000L
    private const val FALLBACK_CAP_WINDOW_SECONDS: Long = 120L
    /**
     * Both settings classes return this as their maximum count, whatever the config holds.
     */
    private const val FALLBACK_CAP_LIMIT: Int = 50

    /**
     * Each key is decoded once, when the object is initialized, and is then shared by the key
     * classes below.
     */
    private val primaryCountKey: String = byteArrayOf().let { bytes ->
        ByteArrayDecoder.decodeInPlace(bytes, 115)
        String(bytes, Charsets.UTF_8)
    }
    private val primaryLastCountKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 204, it, Charsets.UTF_8) }
    private val primaryKeyPrefix: String = byteArrayOf().let { ByteStringDecoder.decode(it, 9, it, Charsets.UTF_8) }
    private val primaryTimestampKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 26, it, Charsets.UTF_8) }
    private val counterKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 21, it, Charsets.UTF_8) }
    private val secondaryCountKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 79, it, Charsets.UTF_8) }
    private val secondaryLastCountKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 174, it, Charsets.UTF_8) }
    private val secondaryKeyPrefix: String = byteArrayOf().let { ByteStringDecoder.decode(it, 161, it, Charsets.UTF_8) }
    private val secondaryTimestampKey: String = byteArrayOf().let { ByteStringDecoder.decode(it, 72, it, Charsets.UTF_8) }

    /**
     * Lazy, so the primary limiter and its tagged store are created on the first primary timestamp
     * read.
     */
    private val viewCache = lazy {
        val settings = PrimaryLimitSettings()
        val keys = PrimaryKeys()
        val store = KeyValueStore.tag(EncodedStringLookup.decode(byteArrayOf(), 13))
        UsageLimiter(settings, keys, store)
    }

    private val resumeConsumer = PrimaryTimestampReader()

    /**
     * The secondary limiter is built the same way but with its own keys, settings and store tag.
     */
    private val secondaryViewCache = lazy {
        val keys = SecondaryKeys()
        val settings = SecondaryLimitSettings()
        val store = KeyValueStore.tag(EncodedStringLookup.decode(byteArrayOf(), 64))
        UsageLimiter(settings, keys, store)
    }

    private val secondaryResumeConsumer = SecondaryTimestampReader()

    /**
     * Supplies the primary key names that the limiter uses to address its stored count, last count
     * and timestamp.
     */
    private class PrimaryKeys : UsageLimiter.UsageStoreBase() {
        override fun countKey(): String = primaryCountKey
        override fun lastCountKey(): String = primaryLastCountKey
        override fun timestampKey(): String = primaryTimestampKey
        override fun keyPrefix(): String = primaryKeyPrefix
    }

    private class PrimaryLimitSettings : UsageLimiter.SettingsBase() {
        override fun getMaxCount(): Int = FALLBACK_CAP_LIMIT
        /**
         * This window comes from limitWindowSeconds with a default of 60. It is separate from the
         * cacheKeyTtl window used by enforceRateLimit.
         */
        override fun getWindowSeconds(): Long =
            UpdateManager.appConfig()?.msgConfig?.limitWindowSeconds ?: 60L
        override fun getRawKey(): String = ""
    }

    private class PrimaryTimestampReader {
        suspend fun readTimestamp(): Long {
            // Accessing the limiter's value here triggers the lazy build before its record key is
            // read.
            val key = viewCache.value.keyHolder.recordKey()
            return UsageStore.instance().loadTimestamp(key).await()?.timestamp ?: 0L
        }

        suspend fun readCounter(): Int {
            // Uses the shared counterKey and defaults to 0 when nothing is stored.
            return UsageStore.instance().loadCount(counterKey, 0).await()
        }

        /**
         * Returns the given count only after the save has completed.
         */
        suspend fun writeCount(count: Int): Int {
            UsageStore.instance().saveCount(counterKey, count).await()
            return count
        }
    }

    private class SecondaryTimestampReader {
        suspend fun readTimestamp(): Long {
            // Mirrors the primary read, but goes through the secondary limiter's record key.
            val key = secondaryViewCache.value.keyHolder.recordKey()
            return UsageStore.instance().loadTimestamp(key).await()?.timestamp ?: 0L
        }
    }

    /**
     * Supplies the secondary key names, so the two limiters never share stored entries.
     */
    private class SecondaryKeys : UsageLimiter.UsageStoreBase() {
        override fun countKey(): String = secondaryCountKey
        override fun lastCountKey(): String = secondaryLastCountKey
        override fun timestampKey(): String = secondaryTimestampKey
        override fun keyPrefix(): String = secondaryKeyPrefix
    }

    private class SecondaryLimitSettings : UsageLimiter.SettingsBase() {
        override fun getMaxCount(): Int = FALLBACK_CAP_LIMIT
        /**
         * Reads secondaryLimitWindowSeconds and falls back to 60 when the config or the field is
         * absent.
         */
        override fun getWindowSeconds(): Long =
            UpdateManager.appConfig()?.msgConfig?.secondaryLimitWindowSeconds ?: 60L
        override fun getRawKey(): String = ""
    }
}
