/*
 * Receives an ad load result and logs it through the holder's logger. For two status ordinals, it
 * reports back through the holder's result bridge with code 0 or 1, tagged with the slot and the
 * callback key.
 */
package app.h5.play.webad

import android.widget.FrameLayout
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import web.play.ui.H5PlayActivity

class AdResultCallback<T>(val slotId: String,
                          val callbackKey: String,
                          val adHolder: H5PlayActivity.AdHolder,
                          layout: FrameLayout) : Consumer<AdResult<AdConfig>> {

    override fun accept(adResult: AdResult<AdConfig>) {
        // Decodes the log prefix in place
        val prefix = byteArrayOf()
        var index = 14
        while (index >= 1) {
            prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
            index--
        }
        prefix[0] = (134 xor prefix[0].toInt()).toByte()
        adHolder.logger().log("${String(prefix, Charsets.UTF_8)}:$adResult")
        // The mapping relies on enum ordinals, so reordering the status enum changes which results
        // get reported; any other status reports nothing.
        when (adResult.status.ordinal) {
            3 ->
                adHolder.resultBridge.returnAdResult(slotId, 0, callbackKey)
            7 ->
                adHolder.resultBridge.returnAdResult(slotId, 1, callbackKey)
        }
    }
}
