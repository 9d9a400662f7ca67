package app.data.dao

import lib.strings.StringDecoder

/**
 * [type] - Int, - specifies the data type.
 * [key] - String.
 * [title] - CharSequence.
 */
data class MenuItem(
    val type: Int,
    val key: String,
    val title: CharSequence,
    var subtitle: CharSequence,
    var hint: CharSequence,
    var description: CharSequence,
    var tooltip: CharSequence,
    var iconLabel: CharSequence,
    var footer: CharSequence,
    var result: Boolean = true,
) {
    /**
     * Starts with an encoded default text.
     */
    internal var caption: CharSequence = StringDecoder.decode(byteArrayOf(), 221)

    var position: Int = -1

    var priority: Int = 0
}
