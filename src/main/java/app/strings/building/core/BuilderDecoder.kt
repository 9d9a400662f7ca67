// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings.building.core

/**
 * The String-returning methods append key's decimal text and return the builder's full content,
 * e.g. "n" with key 2 gives "n2". The builder keeps the added text.
 */
object BuilderDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun appendAndGet(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Appends key's text and then value, returning nothing: "a", key 1 and value "b" leave the
     * builder at "a1b".
     */
    @JvmStatic
    fun appendDecodedThen(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    /**
     * Same result as appendDecodedThen; callers see the change only through the builder.
     */
    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
