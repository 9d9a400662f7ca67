/*
 * Reports ad status changes for one FlowPath as events tagged with that path's param.
 */
package app.flow.ad

import app.debug.cache.EventDispatcher
import codec.scrambled.`H-00-UST`
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class PathStatusConsumer(private val path: FlowPath) : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        // A null status is ignored, and ordinals other than 3, 4 and 6 fall through the when
        // without reporting anything.
        if (status == null) return
        // AdStatus ordinals 3, 4 and 6 are reported together with the flow path's param
        when (status.ordinal) {
            3 -> EventDispatcher.onEventWithParam(`H-00-UST`.d("Ê±Ó¬Ü°®¿ÇÂ³§«®¼Ý°››"), path.param)
            4 -> EventDispatcher.onEventWithParam(`H-00-UST`.d("øñ¹Û´å©³óö¥Ì¢"), path.param)
            6 -> EventDispatcher.onEventWithParam(`H-00-UST`.d("ÙÙ±êÚ·¥½ÓÚÙÌÚ"), path.param)
        }
    }
}
