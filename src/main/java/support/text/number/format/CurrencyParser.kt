/*
 * Uses toFloatOrNull, so "12.5" gives 12.5 and "abc" gives null.
 */
package support.text.number.format

/** Reads an amount written as a number; null when it is not one. */
object CurrencyParser {
    @JvmStatic
    fun parseOrNull(text: String): Float? = text.toFloatOrNull()
}
