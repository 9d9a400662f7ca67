/*
 * Receives ad results for the bottom slot, logs each one, forwards its status to the fragment's
 * bottom observer and may recolor the bottom area.
 */
package app.ui.redpack.unlock

import app.lib.shared.core.util.log.AppLog
import app.feature.main.ui.res.R
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import app.ad.ui.core.view.databinding.UnlockRedPackPlusBinding
import codec.scrambled.`R-05-VIS`

class FlowBackgroundConsumer(private val fragment: UnlockRedPackPlusFragment) : Consumer<AdResult<AdConfig>> {
    override fun accept(data: AdResult<AdConfig>?) {
        AppLog.logger().debug(`R-05-VIS`.d("°°×ÈîýþÚ©ðôÖ°Ô´È°ä´²¢²²") + data)
        // The result must not be null, because !! throws before the status reaches the observer.
        fragment.bottomStatusObserver.accept(data!!.status)
        // AdStatus ordinal 3 switches the bottom area to a white background
        if (data.status.ordinal == 3) {
            (fragment.binding as UnlockRedPackPlusBinding).appendAndLogInfoInts.setBackgroundResource(R.color.OpenColorWhite)
        }
    }
}
