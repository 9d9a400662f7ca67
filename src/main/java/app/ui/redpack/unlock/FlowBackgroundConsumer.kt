package app.ui.redpack.unlock

import app.lib.shared.core.util.log.AppLog
import app.feature.main.ui.res.R
import androidx.core.util.Consumer
import app.ad.view.model.AdResult

class FlowBackgroundConsumer(private val fragment: UnlockRedPackPlusFragment) : Consumer<AdResult> {
    override fun accept(data: AdResult?) {
        AppLog.logger().debug(`R-05-VIS`.d("°°×ÈîýþÚ©ðôÖ°Ô´È°ä´²¢²²") + data)
        fragment.bottomStatusObserver.accept(data!!.status)
        // AdStatus ordinal 3 switches the bottom area to a white background
        if (data.status.ordinal == 3) {
            fragment.binding.appendAndLogInfoInts.setBackgroundResource(R.color.OpenColorWhite)
        }
    }
}
