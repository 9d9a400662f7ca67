// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package strings.lookup

object EncodedStringLookup {
    /**
     * The operator lets callers write EncodedStringLookup(bytes, key). It and the four named
     * methods all return the key in decimal, so key 9 gives "9".
     */
    operator fun invoke(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun get(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun lookup(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int): String = key.toString()
}
