/*
 * Logs each ad status change with this handler's tag, then acts on selected statuses. Several
 * statuses report an event built around the ad name from the notifier's ad config. Some statuses
 * also signal true to the callback. Statuses are matched by ordinal, so reordering the AdStatus
 * constants changes which branch runs. A null status is logged and nothing else happens.
 */
package com.app.peldenia.ui.scenes

import app.support.report.event.EventReporter
import androidx.core.util.Consumer
import app.device.info.LogUtil
import com.core.event.util.EventHelper
import app.support.text.codec.core.ResourceStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler<T>(
    private val viewModel: AdStatusNotifier,
    private val tag: String,
    private val callback: Consumer<Boolean>
) : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 120)
        val logTag = ResourceStringDecoder.decode(byteArrayOf(), 118)
        val builder = StringBuilder()
        // Inline XOR decoding of the message prefix
        val bs = byteArrayOf()
        // Walks from index 5 down to 1, so each byte is combined with its predecessor before that
        // predecessor changes. Index 0 is then combined with a constant.
        var i1 = 5
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (189.toByte().toInt() xor bs[0].toInt()).toByte()
        LogUtil.logWarning(
            logTag,
            builder.append(String(bs, Charsets.UTF_8))
                .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 79)).append(tag)
                .append(ResourceStringDecoder.decode(byteArrayOf(), 240)).append(t).toString()
        )
        if (t != null) {
            // Dispatch on the status' position in AdStatus
            when (t.ordinal) {
                // Ordinals 3 and 4 only report an event and never touch the callback.
                3 -> {
                    val adName = AdStatusNotifier.getAdConfig(viewModel).getAdInfo().adName
                    val params = EventHelper.buildParams(byteArrayOf(), 239, adName)
                    params.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 229), adName)
                    val reporter = EventReporter
                    EventHelper.reportEvent(byteArrayOf(), 70, reporter, params)
                }
                4 -> {
                    val adName = AdStatusNotifier.getAdConfig(viewModel).getAdInfo().adName
                    val params = EventHelper.buildParams(byteArrayOf(), 109, adName)
                    params.put(ResourceStringDecoder.decode(byteArrayOf(), 106), adName)
                    val reporter = EventReporter
                    EventHelper.reportEvent(byteArrayOf(), 5, reporter, params)
                }
                // Ordinal 6 reports its event before signalling true, so the event is sent before
                // any work the callback starts.
                6 -> {
                    val adName = AdStatusNotifier.getAdConfig(viewModel).getAdInfo().adName
                    val params = EventHelper.buildParams(byteArrayOf(), 132, adName)
                    params.put(ResourceStringDecoder.decode(byteArrayOf(), 82), adName)
                    val reporter = EventReporter
                    EventHelper.reportEvent(byteArrayOf(), 169, reporter, params)
                    callback.accept(true)
                }
                // Ordinal 7 signals true without reporting, and every other ordinal is ignored.
                7 -> callback.accept(true)
            }
        }

    }
}
