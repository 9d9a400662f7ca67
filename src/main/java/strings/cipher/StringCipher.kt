// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package strings.cipher

object StringCipher {
    /**
     * Returns the key in decimal; key 12 gives "12".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Returns the same key text; out and charset do not change the result.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String = key.toString()

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = key.toString()
}
