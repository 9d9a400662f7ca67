/*
 * Serves as the onError callback of the config fetch subscription built in ConfigFetchLambda. For
 * each failure it first records the current time in OnlineConfig.lastFetchTime. It then sends one
 * event whose single-entry map depends on the exception class, and finally hands the throwable to
 * OnlineConfig's event logger. The event name and the log tag are rebuilt from byte arrays on
 * every call.
 */
package app.config.model

import android.net.ParseException
import app.support.report.event.EventReporter
import lib.strings.StringDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException
import strings.cipher.StringCipher

/**
 * Error handler of the config request: records the fetch time, reports the failure
 * as an event with a map chosen by the exception type, and logs the error.
 */
object ErrorMessageMapper : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // run makes OnlineConfig the receiver, so lastFetchTime and eventLogger resolve to its
        // members.
        OnlineConfig.run {
            lastFetchTime.update(System.currentTimeMillis())
            // XOR-chained bytes, decoded in place
            val eventBytes = byteArrayOf()
            for (index in 5 downTo 1) {
                eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
            }
            eventBytes[0] = (61 xor eventBytes[0].toInt()).toByte()
            val eventName = String(eventBytes, Charsets.UTF_8)
            val defaultCode = ErrorMaps.DEFAULT_CODE
            // The branches are tested in order and the first matching type wins, so any exception
            // class not listed falls to else. For example, an HttpException with status 404 yields
            // a map whose value is "404". An ApiResponseException yields a decoded prefix followed
            // by its respCode.
            val data = when (throwable) {
                is HttpException -> mapOf(
                    StringDecoder.decode(byteArrayOf(), 209) to throwable.code().toString()
                )
                is JsonParseException -> mapOf(
                    StringCipher.decrypt(byteArrayOf(), 156) to StringCipher.decrypt(byteArrayOf(), 232)
                )
                is JSONException -> mapOf(
                    StringCipher.decrypt(byteArrayOf(), 196) to StringDecoder.decode(byteArrayOf(), 200)
                )
                is ParseException -> mapOf(
                    StringCipher.decrypt(byteArrayOf(), 214) to StringCipher.decrypt(byteArrayOf(), 218)
                )
                is ConnectException -> mapOf(
                    StringCipher.decrypt(byteArrayOf(), 77) to StringCipher.decrypt(byteArrayOf(), 63)
                )
                is UnknownHostException -> mapOf(
                    StringCipher.decrypt(byteArrayOf(), 227) to StringDecoder.decode(byteArrayOf(), 40)
                )
                is ApiResponseException -> mapOf(
                    StringDecoder.decode(byteArrayOf(), 124) to
                        (StringDecoder.decode(byteArrayOf(), 166) + throwable.respCode)
                )
                else -> mapOf(
                    StringDecoder.decode(byteArrayOf(), 217) to StringCipher.decrypt(byteArrayOf(), 101)
                )
            }
            // One event per failure, sent before the error is logged.
            EventReporter.dispatchEvent(eventName, data)
            val logger = eventLogger
            // XOR-chained bytes, decoded in place
            val tagBytes = byteArrayOf()
            for (index in 11 downTo 1) {
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            }
            tagBytes[0] = (64 xor tagBytes[0].toInt()).toByte()
            // The throwable goes to the logger with the built tag, and nothing is rethrown, so
            // handling of the failed stream ends here.
            logger.logError(throwable, String(tagBytes, Charsets.UTF_8))
        }
    }
}
