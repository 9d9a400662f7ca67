/*
 * Logs each ad result with the given tag and dispatches an analytics event for statuses at
 * ordinals 3, 4, 6 and 7. It then forwards the bare status to the next consumer. This chaining
 * lets a wrapper add logging and events in front of a status handler, such as one that hides a
 * mask or resumes a coroutine.
 */
package ad.flow.callback

import app.log.Logger
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import codec.text.StringCodec
import app.debug.cache.EventDispatcher
import app.strings.StringTable
import app.text.ByteCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StatusRelayConsumer<T>(
    val config: ResumeWaitViewModel,
    val tag: String,
    val next: Consumer<AdStatus>
) : Consumer<AdResult<*>> {
    override fun accept(t: AdResult<*>) {
        // decoded in place before use
        val prefix = byteArrayOf()
        ByteCipher.decode(prefix, 137)
        Logger.instance.log("${ResumeWaitViewModel.TAG} " + String(prefix, Charsets.UTF_8) + tag + StringTable.decode(byteArrayOf(), 222) + t)
        with(t) {
            when (status.ordinal) {
                3 -> {
                    val eventName = byteArrayOf()
                    EventDispatcher.dispatchEvent(
                        StringCodec.decode(eventName, 63, eventName, Charsets.UTF_8), config.params
                    )
                }
                4 -> {
                    val eventName = byteArrayOf()
                    EventDispatcher.dispatchEvent(
                        StringCodec.decode(eventName, 111, eventName, Charsets.UTF_8), config.params
                    )
                }
                6 -> {
                    val eventName = byteArrayOf()
                    EventDispatcher.dispatchEvent(
                        StringCodec.decode(eventName, 95, eventName, Charsets.UTF_8), config.params
                    )
                }
                // Only this branch builds its params with withParam and the result's id; the other
                // branches send the shared config.params.
                7 -> {
                    val eventName = byteArrayOf()
                    EventDispatcher.dispatchEvent(
                        StringCodec.decode(eventName, 77, eventName, Charsets.UTF_8), config.withParam(id)
                    )
                }
                else -> {
                }
            }
        }
        // Forwarding happens after the when for every status, including ordinals that dispatch no
        // event.
        next.accept(t.status)
    }
}
