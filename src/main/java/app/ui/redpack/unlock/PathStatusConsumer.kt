/*
 * Reports ad status changes for one FlowPath on the unlock red pack screen and tags every event
 * with that path's param. Unlike the ad flow version, ordinal 4 sends three events, and ordinal 3
 * builds its event name from bytes at call time.
 */
package app.ui.redpack.unlock

import app.debug.cache.EventDispatcher
import codec.scrambled.`R-05-VIS`
import app.strings.StringTable
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class PathStatusConsumer(private val path: FlowPath) : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        // Null statuses, and ordinals other than 3, 4 and 6, report nothing.
        if (status == null) return
        // AdStatus ordinals 3, 4 and 6 are reported together with the flow path's param
        when (status.ordinal) {
            3 -> {
                // XOR-chained bytes decoded in place
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 206).toByte()
                EventDispatcher.onEventWithParam(String(bytes, Charsets.UTF_8), path.param)
            }
            4 -> {
                // The three events go out in this order, each with the same param.
                EventDispatcher.onEventWithParam(StringTable.string06(), path.param)
                EventDispatcher.onEventWithParam(StringTable.string12(), path.param)
                EventDispatcher.onEventWithParam(StringTable.string07(), path.param)
            }
            6 -> EventDispatcher.onEventWithParam(`R-05-VIS`.d("ÓÚÐáßâáõÕÒ"), path.param)
        }
    }
}
