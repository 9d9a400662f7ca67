/*
 * One Gson instance serves all callers; parseList builds a List-of-type token at runtime, so
 * elements come out as that class rather than as generic maps.
 */
package json.parse.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/** Gson helpers of the config readers. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** The JSON array [json] as a list of [type], or null when it is not such an array. */
    @JvmStatic
    fun <T> parseList(json: String, type: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: JsonParseException) {
        null
    }
}
