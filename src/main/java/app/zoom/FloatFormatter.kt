/*
 * Builds a format pattern from a decoded prefix plus precision, then formats value with it.
 */
package app.zoom

import lib.strings.StringDecoder

object FloatFormatter {
    @JvmStatic
    fun formatFloat(value: Float, precision: Int): String {
        return "${StringDecoder.decode(byteArrayOf(7, 41), 34)}$precision".format(value)
    }
}
