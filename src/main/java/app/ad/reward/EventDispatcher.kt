/*
 * Turns each ad result it receives into a call on an AdStatusNotifier. It casts the input to
 * AdResult, logs the status, and copies the result's AdConfig level into the shared
 * RewardAdLoader.requestCount before it dispatches on the status ordinal.
 */
package app.ad.reward

import androidx.core.util.Consumer
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import app.core.log.AppLogger
import codec.text.TextDecoder
import lib.strings.StringDecoder

class EventDispatcher<T>(
    private val listener: AdStatusNotifier
) : Consumer<T> {
    override fun accept(t: T) {
        // Throws ClassCastException if T is not an AdResult, so T is only nominal.
        val result = t as AdResult<*>
        AppLogger.tag(StringDecoder.decode(byteArrayOf(), 153)).log("${TextDecoder.decode(byteArrayOf(), 202)}${result.status}]")
        // result.value must be an AdConfig; the count is written before any listener call.
        RewardAdLoader.requestCount = (result.value as AdConfig).level
        AppLogger.tag(StringDecoder.decode(byteArrayOf(), 153)).log("${TextDecoder.decode(byteArrayOf(), 173)}${RewardAdLoader.requestCount}]")
        
        // The mapping depends on the enum's declaration order; ordinals 1 and 3 both reach
        // onLoadSuccess, and values outside 0 to 7 do nothing.
        when (result.status.ordinal) {
            0 -> listener.onNormal()
            1 -> listener.onLoadSuccess()
            2 -> listener.onLoadEnd()
            3 -> listener.onLoadSuccess()
            4 -> listener.onClick()
            5 -> listener.onReward()
            6 -> listener.onClose()
            7 -> listener.onError(StringDecoder.decode(byteArrayOf(), 31))
        }
    }
}
