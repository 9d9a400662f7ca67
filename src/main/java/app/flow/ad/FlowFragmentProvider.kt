/*
 * Builds the ad flow fragment for a flow request and sets how its hosting activity is launched.
 * createFragment turns the request into a FlowPath and reports one event with that path's param.
 * It then gives the same path to a PathStatusConsumer, so later ad statuses are reported against
 * it. reset changes only launcher layout and launch mode.
 */
package app.flow.ad

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.config.model.AppConfig
import app.fragment.host.FragmentFactory
import app.fragment.host.FlowRequest
import app.launch.intent.ActivityLauncher
import app.web.event.VoidCallback
import app.lib.common.base.util.screen.ScreenInfo
import codec.scrambled.`H-00-UST`
import codec.scrambled.`o-00-L`
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentProvider(private val chain: FlowRequest) : FragmentFactory {
    companion object {
        private val LOG_TAG = `o-00-L`.d("ÆÁÓ´Ä¨¾ÇÝÔ¸¾²´Ì¨«³Ø¨Å´´¨«Ú´¨Å°±±³Å°¶¯°<S*T'Z")
    }

    override fun createFragment(data: AppConfig.NewsItem, dataReloadCall: VoidCallback): Fragment {
        val flowPath = chain.toFlowPath()
        EventDispatcher.onEventWithParam(`H-00-UST`.d("Íåµ·±¬º·°ª°­ÝÙ´Ü¾â¸¿"), flowPath.param)
        return AdFlowFragment.create(`H-00-UST`.d("øðßñëõü¼ÚÛ×" + "ÜÚ"), PathStatusConsumer(flowPath))
    }

    override fun reset(activityLauncher: ActivityLauncher) {
        activityLauncher.gravity = Gravity.CENTER
        // All four padding sides use the same ScreenInfo.defaultPadding() value.
        activityLauncher.setPadding(ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding(), ScreenInfo.defaultPadding())
        activityLauncher.singleTop = true
    }
}
