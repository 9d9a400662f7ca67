/*
 * Mutable per-request settings with defaults: a url, refresh and silent flags, and an optional
 * DbEntry callback.
 */
package app.request

import app.text.builder.StringBuilderDecoder
import lib.strings.StringDecoder
import app.data.remote.model.DbEntry
import strings.lookup.EncodedStringLookup

data class RequestOptions(
    var url: String = "",
    var forceRefresh: Boolean = false,
    var callback: DbEntry? = null,
    var silent: Boolean = false,
){
    /**
     * Appends a decoded label before each field in declaration order, then hands the whole builder
     * to decodeInto to produce the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 93)).append(url)
            .append(StringDecoder.decode(byteArrayOf(), 225)).append(forceRefresh)
            .append(StringDecoder.decode(byteArrayOf(), 95)).append(callback)
            .append(EncodedStringLookup.decode(byteArrayOf(), 181)).append(silent)
        return StringBuilderDecoder.decodeInto(byteArrayOf(), 134, builder)
    }
}
