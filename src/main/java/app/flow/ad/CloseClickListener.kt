/*
 * On click, reports CLOSE to the fragment's current statusCallback, then ends the flow through
 * finishFlow.
 */
package app.flow.ad

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class CloseClickListener(private val host: AdFlowFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        host.statusCallback.accept(AdStatus.CLOSE)
        AdFlowFragment.finishFlow(host)
    }
}
