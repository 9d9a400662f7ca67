/*
 * Remembers which string extras from Intents have already been seen, keeping only the newest ten
 * in memory. It keeps them in a newest-first list mirrored by a set for quick lookup. recordQuery
 * returns a value only the first time it appears within that window, and drops the oldest entries
 * past the cap so they count as new again. tagRequest separately stamps an Intent with a rising
 * counter seeded from the clock.
 */
package app.history

import android.content.Intent
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

import app.core.log.AppLogger
import app.util.text.codec.bytes.ByteStringDecoder
import strings.cipher.StringCipher

/**
 * 已见值记录器。
 * 仅在内存中保留最近10条记录，用于判断 Intent 中附带的值是否首次出现。
 */
object SearchHistory {
    private const val MAX_HISTORY = 10
    /**
     * Newest value sits at the head, so eviction from the tail removes the oldest, and every
     * element here is also in seen.
     */
    private val recent = LinkedList<String>()
    /**
     * Mirrors recent for constant-time membership checks, so the two collections must always be
     * changed together.
     */
    private val seen = HashSet<String>(32)

    fun logger() = AppLogger.getLogger(StringCipher.decode(byteArrayOf(), 116))

    /**
     * 从 Intent 读取值：首次出现时记录并返回该值，重复出现时返回空字符串。
     */
    fun recordQuery(intent: Intent): String {
        val query = intent.getStringExtra(ByteStringDecoder.decode(byteArrayOf(), 25)) ?: ""
        if (query.isEmpty()) return StringCipher.decode(byteArrayOf(), 79)

        // Example: if "a" is already in seen, isNew is false and the call returns "" without
        // touching either collection.
        val isNew = query.isNotEmpty() && !seen.contains(query)
        logger().info(ByteStringDecoder.decode(byteArrayOf(), 19) + isNew + StringCipher.decode(byteArrayOf(), 148) + query)

        if (!isNew) return ""

        if (query.isNotEmpty()) {
            synchronized(seen) {
                recent.addFirst(query)
                seen.add(query)
            }
            logger().info(ByteStringDecoder.decode(byteArrayOf(), 121) + query)

            // Example: the eleventh distinct value makes the size 11, so one pollLast drops the
            // oldest value from both collections.
            if (recent.size > MAX_HISTORY) {
                synchronized(seen) {
                    while (recent.size > MAX_HISTORY) {
                        val removed = recent.pollLast()
                        if (removed != null) seen.remove(removed)
                    }
                }
            }
        }
        return query
    }

    /**
     * 为 Intent 附加一个自增编号并返回该编号。
     */
    private val requestCounter = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }

    fun tagRequest(intent: Intent): String {
        // The seed is the current millis mod 65535, so the first id falls between 1 and 65535;
        // lazy fixes the seed at the first call.
        val id = requestCounter.value.incrementAndGet().toString()
        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 148), id)
        return id
    }
}
