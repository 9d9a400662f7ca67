/*
 * Decides whether a timestamp in milliseconds lies more than thresholdSeconds away from the
 * current clock, logging the threshold and the measured gap before answering.
 */
package app.cache

import codec.text.TextDecoder
import codec.text.StringCodec
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ElapsedTimeFilter(val thresholdSeconds: Long) : Function<Long, Boolean> {
    override fun apply(l: Long): Boolean {
        val now = System.currentTimeMillis()
        // abs makes past and future timestamps count the same, and integer division drops the
        // remainder, so a gap of 2999 ms counts as 2 seconds.
        val elapsedTime = abs(now - l) / 1000
        val logger = LogCenter.logger()
        // decodes the message prefix in place
        val bs = byteArrayOf()
        var i1 = 9
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (188 xor bs[0].toInt()).toByte()
        logger.log(
            String(bs, Charsets.UTF_8) + TextDecoder.decode(byteArrayOf(), 66) + thresholdSeconds +
                StringCodec.decode(byteArrayOf(), 160) + elapsedTime + "]"
        )
        // The comparison is strict, so a gap exactly equal to the threshold returns false.
        return elapsedTime > thresholdSeconds
    }
}
