// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.support.text.codec.cipher

/**
 * decode and decrypt both return key as decimal text, e.g. key 64 gives "64".
 */
object TextCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = key.toString()
}
