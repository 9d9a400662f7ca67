/*
 * Keeps one shared instance that stores tabs by their type and parses an embedded JSON string into
 * a Response2. The parse runs inside a lazy block, so it happens on the first call to getResponse
 * or findValue and its result, or null on failure, is reused afterwards. findValue reads through
 * that same cached result.
 */
package app.data.cache

import app.clean.process.Log2
import app.data.model.Response2
import app.kit.bottombar.BottomTab
import app.support.text.codec.core.ResourceStringDecoder
import com.google.gson.Gson
import app.text.ByteCipher

class ItemCache {
    companion object {
        private val instanceHolder = lazy { ItemCache() }

        init {
            // decoded once at class load; the result is not used
            ByteCipher.decode(byteArrayOf(), 231)
        }

        fun getInstance(): ItemCache {
            return instanceHolder.value
        }
    }

    private val itemMap by lazy { mutableMapOf<Int, BottomTab>() }

    /**
     * Keyed by tab.type, so a second tab with the same type replaces the first.
     */
    fun put2(tab: BottomTab){
        itemMap.put(tab.type, tab)
    }


    /**
     * A parse failure yields null, and lazy keeps that null without retrying.
     */
    private val cacheHolder by lazy {
        val response3 = ByteCipher.decode(byteArrayOf(), 218) // embedded JSON
        Log2.logInfo(ByteCipher.decode(byteArrayOf(), 191), ResourceStringDecoder.decode(byteArrayOf(), 59) + response3)
        try {
            Gson().fromJson(response3, Response2::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * First match wins: with item types [2, 5, 5] and i = 5, the first type-5 value is returned.
     * No match, a null response or null items give 0.
     */
    fun findValue(i: Int): Int {
        // match item type
        return getResponse()?.items?.firstOrNull { (it.type == i) }?.value ?: 0
    }

    fun getResponse() = cacheHolder
}
