/*
 * Builds the unlock red pack fragment for a flow request and sets how its hosting activity is
 * launched. The fragment gets two scene strings and two status consumers. One is this package's
 * PathStatusConsumer, bound to the request's FlowPath. The other is the shared StatusLogger
 * object, which reports statuses without a path.
 */
package app.ui.redpack.unlock

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.config.model.AppConfig
import app.fragment.host.FragmentFactory
import app.fragment.host.FlowRequest
import app.launch.intent.ActivityLauncher
import app.web.event.VoidCallback
import app.lib.common.base.util.screen.ScreenInfo
import com.tz.gg.appproxy.config.bean.FlowPath
import codec.scrambled.`H-00-UST`
import codec.scrambled.`R-05-VIS`

class FlowFragmentFactory(private val chain: FlowRequest): FragmentFactory {

    companion object {
        val LOG_TAG = `R-05-VIS`.d("¸Ì´®ãÒÊýÝºÒ±Ø£¾¦´´¬´")
    }
    override fun createFragment(data: AppConfig.NewsItem, dataReloadCall: VoidCallback): Fragment {
        val otherScene = `R-05-VIS`.d("îßüóôÏÕØÏïÍñÊ")
        val flowPath = chain.toFlowPath()
        val adScene = `H-00-UST`.d("øðßñëõü¼ÚÛ×" + "ÜÚ")
        // No event is sent on creation here, so path-tagged events come only from later status
        // changes.
        return UnlockRedPackPlusFragment.newInstance(adScene, otherScene, PathStatusConsumer(flowPath), StatusLogger)
    }

    override fun reset(activityLauncher: ActivityLauncher) {
        activityLauncher.gravity = Gravity.CENTER
        activityLauncher.setPadding(ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding())
        activityLauncher.singleTop = true
    }
}
