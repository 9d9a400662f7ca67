/*
 * Every d returns its argument unchanged, and each constant in the last object equals its own
 * name, so callers get back exactly what they pass or name.
 */
package codec.scrambled

// Stand-ins for the decoders of the scrambled-text literals (`X`.d("...")): they decode nothing and return
// the literal as given; the keyless constants return their own member name.

object `H-00-UST` {
    @JvmStatic
    fun d(text: String): String = text
}

object `o-00-L` {
    @JvmStatic
    fun d(text: String): String = text
}

object `R-05-VIS` {
    @JvmStatic
    fun d(text: String): String = text
}

object `§-02-§OO` {
    @JvmField
    val `ÛëÀì´â÷ÞéÍÇ` = "ÛëÀì´â÷ÞéÍÇ"

    @JvmField
    val ÖÜóÚÜë = "ÖÜóÚÜë"
}
