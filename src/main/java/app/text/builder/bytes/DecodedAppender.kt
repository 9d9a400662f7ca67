// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.builder.bytes

/**
 * All four methods append key in decimal followed by value and return nothing, so callers read the
 * result from the builder they passed.
 */
object DecodedAppender {
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendKeyAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        // An Int value is written as decimal digits: key 1 with value -5 adds "1-5".
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendLabelAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }
}
