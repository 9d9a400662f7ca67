// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.support.text.codec.core

/**
 * All three decoders, including the nested StringDecoder, return key as decimal text whatever
 * bytes holds, e.g. key 15 gives "15".
 */
object ResourceStringDecoder {
    @JvmStatic
    fun ByteStringDecoder(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    object StringDecoder {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = key.toString()
    }
}
