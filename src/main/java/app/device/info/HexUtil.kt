/*
 * Formats bytes as uppercase two-digit hex pairs joined by colons: [10, -1] gives "0A:FF", and an
 * empty array gives an empty string.
 */
package app.device.info

import strings.lookup.EncodedStringLookup
import java.util.Locale

object HexUtil {

    init {
        // 类加载时解码一次，结果不使用
        EncodedStringLookup.lookup(byteArrayOf(), 141)
        EncodedStringLookup.lookup(byteArrayOf(), 202)
    }

    fun toHex(bs: ByteArray): String {
        val sb = StringBuilder(bs.size * 2)
        val length = bs.size
        for (i in 0 until length) {
            var hex = Integer.toHexString(bs.get(i).toInt())
            val len = hex.length
            if (len == 1) {
                hex = "0$hex"
            }
            // Negative bytes sign-extend to eight hex digits, e.g. -128 gives "ffffff80"; the last
            // two are kept.
            if (len > 2) {
                hex = hex.substring(len - 2, len)
            }
            sb.append(hex.uppercase(Locale.getDefault()))
            if (i < bs.size - 1) {
                sb.append(':')
            }
        }
        return sb.toString()
    }
}
