package app.config.model

import lib.strings.StringDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Maps a config response to its data.
 *
 * On code 200 the handling of the response is launched and its job is stored in [resultRef];
 * any other code throws [ApiResponseException].
 */
class ResponseMapper<T, R>(val resultRef: Ref.ObjectRef<Any?>) : Function<Any, Any> {
    override fun apply(response: Any): Any {
        val configResponse = response as ConfigResponse<*>
        return when (configResponse.code) {
            200 -> {
                resultRef.element = GlobalScope.launch { handleLogAndApply(configResponse) }
                configResponse.data!!
            }
            else -> {
                handleError(configResponse)
            }
        }
    }

    /**
     * Builds the error text from the response code and message and throws it
     * as [ApiResponseException]; never returns.
     */
    private fun handleError(response: ConfigResponse<*>): AppConfig {
        // XOR-chained bytes, decoded in place
        val prefixBytes = byteArrayOf()
        for (index in 23 downTo 1) {
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
        }
        prefixBytes[0] = (60 xor prefixBytes[0].toInt()).toByte()
        val errorMessage = StringBuilder()
            .append(String(prefixBytes, Charsets.UTF_8))
            .append(' ')
            .append(response.code)
            .append(StringDecoder.decode(byteArrayOf(), 115))
            .append(response.message)
            .toString()
        val errorCode = response.code
        val errorMsg = response.message.orEmpty()
        throw ApiResponseException(errorMessage, errorCode, errorMsg)
    }
}
