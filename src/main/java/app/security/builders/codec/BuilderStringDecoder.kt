// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.security.builders.codec

/**
 * All four methods behave alike: they append key as decimal text to builder and return the
 * builder's whole content, and bytes takes no part. Builder "v" with key 9 gives "v9", and the
 * builder stays "v9".
 */
object BuilderStringDecoder {
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun finishAlternate(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
