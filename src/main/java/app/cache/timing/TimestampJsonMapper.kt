/*
 * Parses a JSON string into a Timestamp using the app's Gson and the given target type. It then
 * calls reset when DateUtils reports a different day. A null or empty input is logged together
 * with the key and returns null. Results are logged at info and debug level, and exceptions inside
 * the try block are logged rather than thrown.
 */
package app.cache.timing

import java.lang.reflect.Type

import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.animation.transition.DateUtils
import lib.strings.StringDecoder
import strings.cipher.StringCipher

/**
 * 时间戳工具
 */
class TimestampJsonMapper <T, R>(@JvmField val key: String, @JvmField val type: Type) : oo00Oo0<T, R?> {
    override fun apply(json: T): R? {
        // This cast sits outside the try block, so a non-String input throws to the caller instead
        // of being logged.
        val jsonAsString = json as String?
        var result: Timestamp? = null
        try {
            if (jsonAsString == null || jsonAsString.isEmpty()) {
                AppLogger.createLogger(
                    StringDecoder.decode(
                        byteArrayOf(),
                        216
                    )
                )
                    .logError(StringCipher.decode(byteArrayOf(), 154)
                            + key +
                            StringDecoder.decode(byteArrayOf(), 31))
                return null
            }

            val gson = AppComponentHolder.baseAppComponent.gson()
            // Kotlin checks the Gson result as Timestamp here. If type maps to an unrelated class,
            // a ClassCastException goes to the catch block and result stays null.
            result   = gson.fromJson(jsonAsString, type)

            // 跨天则重置时间戳
            val isDifferentDay = DateUtils.isDifferentDay(result?.timeMillis)
            if (isDifferentDay && result != null ) {
                result.reset()
            }

            AppLogger.createLogger(
                StringDecoder.decode(
                    byteArrayOf(), 216
                )
            )
                .logInfo(
                    StringCipher.decode(byteArrayOf(), 108)+ (result?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 250)) + StringCipher.decode(byteArrayOf(),
                        98) + result?.timeMillis )

            AppLogger.createLogger(
                StringDecoder.decode(
                    byteArrayOf(), 216
                )
            )
                .logDebug(
                    StringCipher.decode(byteArrayOf(), 37) + result?.toString() )

        } catch (e: Exception) {
            AppLogger.createLogger(
                StringDecoder.decode(
                    byteArrayOf(), 216
                )
            )
                .logError(StringCipher.decode(byteArrayOf(), 175)+e.message)
        }
        // This cast is unchecked. The result is null only when the input was blank or failed
        // before the assignment to result.
        return result as R?
    }

}
