/*
 * Declares a string key-value store whose putValue may throw IOException and whose getValue may
 * throw NoSuchElementException.
 */
package app.ad.ui

import java.io.IOException
import java.util.NoSuchElementException

interface KeyValueStore {
    @Throws(IOException::class)
    fun putValue(key: String, value: String)

    @Throws(NoSuchElementException::class)
    fun getValue(key: String): String
}
