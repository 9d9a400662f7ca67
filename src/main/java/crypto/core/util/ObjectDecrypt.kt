/*
 * Parses the receiver as JSON into type with a fresh Gson. Null text, empty text and malformed
 * JSON (a JsonSyntaxException is a JsonParseException) all give null, and the JSON literal null
 * also yields null.
 */
package crypto.core.util

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads this stored text as an object of [type]; null when the text is empty or isn't one. The cipher that
 * the server's texts are stored under is not known here (its key is hidden), so only plain JSON reads.
 */
fun <T> String?.decryptObject(type: Class<T>): T? {
    if (this.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(this, type)
    } catch (e: JsonParseException) {
        null
    }
}
