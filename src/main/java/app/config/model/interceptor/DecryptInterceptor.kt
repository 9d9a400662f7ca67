/*
 * An OkHttp interceptor that rewrites each response body. If the JSON carries an encoded field,
 * decryptBody puts the decoded payload back as a nested JSON object. On any failure the original
 * text passes through, and a failure event is dispatched at most once per five seconds, gated by
 * lastErrorTime.
 */
package app.config.model.interceptor

import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import strings.lookup.EncodedStringLookup
import java.io.IOException
import java.util.concurrent.TimeUnit

class DecryptInterceptor: Interceptor {

    /**
     * Milliseconds of the last dispatched failure event; it changes only when an event is sent.
     */
    @JvmField
    var lastErrorTime: Long = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val mediaType = response.body?.contentType()
        // string() consumes the body, so the response must be rebuilt below; a missing body
        // becomes empty text.
        val body = response.body?.string() ?: ""
        var decryptedBody: String
        try {
            decryptedBody = decryptBody(body)
        } catch (e: Exception) {
            e.printStackTrace()

            val currentTime = System.currentTimeMillis()
            // Example: a failure 3000 ms after the last event is in cooldown and sends nothing,
            // while one at 6000 ms sends and resets the mark.
            val isInCooldown =
                currentTime - lastErrorTime < TimeUnit.SECONDS.toMillis(5)

            decryptedBody = body
            if (!isInCooldown){
                lastErrorTime = currentTime
                // the event name is stored with each byte chained to the previous one
                val eventBytes = byteArrayOf()
                for (i in 7 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                eventBytes[0] = (eventBytes[0].toInt() xor 165).toByte()
                EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), mapOf(
                    EncodedStringLookup.decode(byteArrayOf(), 111) to ByteStringDecoder.decode(byteArrayOf(), 100),
                    EncodedStringLookup.decode(byteArrayOf(), 49) to e.javaClass.simpleName  // 自动捕获异常类名
                ))
            }
        }
        return response.newBuilder()
            .body(decryptedBody.toResponseBody(mediaType))
            .build()
    }

    /**
     * Throws for text that is not JSON or for a decoded payload that is not a JSON object. Bodies
     * without the key, or with an empty value, are returned unchanged.
     */
    @Throws(Exception::class)
    fun decryptBody(body: String): String {
        val jsonObject = JSONObject(body)
        if (jsonObject.has(EncodedStringLookup.decode(byteArrayOf(), 85))) {
            val encryptedData = jsonObject.getString(EncodedStringLookup.decode(byteArrayOf(), 140))
            if (encryptedData.isNotEmpty()) {
                val decoded = StringDecoder.decode(encryptedData)
                jsonObject.put(ByteStringDecoder.decode(byteArrayOf(), 69), JSONObject(decoded))
                return jsonObject.toString()
            }
        }

        return body
    }

}
