/*
 * Builds a new Gson with GsonBuilder's defaults on every call; nothing is cached.
 */
package appendLongTwo.json.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Makes the Gson of the network module's services. */
object GsonFactory {
    fun create(): Gson = GsonBuilder().create()
}
