/*
 * Holds a url and label and sorts the url into an integer kind by exact match against two decoded
 * strings.
 */
package app.ui.transition

import lib.strings.StringDecoder

class LinkType(val url: String, val label: String) {
    var scheme: String = ""
    var host: String = ""
    var path: String = ""
    var query: String = ""
    var fragment: String = ""

    /**
     * Yields 1 or 2 when url equals the first or second decoded string, checked in that order,
     * else 0; the part fields are never consulted.
     */
    fun getKind(): Int {
        return when (url) {
            StringDecoder.decode(
                byteArrayOf(), 208
            ) -> 1
            StringDecoder.decode(
                byteArrayOf(), 231
            ) -> 2
            else -> 0
        }
    }

    /**
     * The kind is recomputed on each call.
     */
    fun isKind(thisKind: Int): Boolean {
        return getKind() == thisKind
    }
}
