/*
 * Defines a callback that, given an item position, writes one line to the item logger: a decoded
 * prefix, a decoded separator, then the position and a closing bracket.
 */
package app.ad.ui

import app.feature.emptyscreen.NewsLoggers
import app.support.text.codec.core.ResourceStringDecoder

val LogLambda: (Int) -> Unit = { position ->
    // 按位置记录日志
    val logger = NewsLoggers.itemLogger()
    val bs = byteArrayOf()
    for (i in 18 downTo 1) {
        // Going from the end toward the start lets each byte be XORed with its still-encoded
        // predecessor.
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    bs[0] = (0x5B xor bs[0].toInt()).toByte()
    logger.log(
        StringBuilder()
            .append(String(bs))
            .append(ResourceStringDecoder.decode(byteArrayOf(), 0x97))
            .append(position).append(']').toString()
    )
}
