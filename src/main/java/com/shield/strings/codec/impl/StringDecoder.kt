// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package com.shield.strings.codec.impl

/**
 * Ignores bytes and returns key in decimal, so key 42 gives "42".
 */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
