/*
 * Builds the flow fragment through an ARouter route instead of constructing it directly.
 * createFragment turns the request into a flow path, dispatches a request event, logs a line
 * ending with the flow key and a closing bracket, dispatches a navigate event, then navigates with
 * that path. reset centers the launcher with the same screen margin on all four sides in
 * single-top mode.
 */
package app.flow.ad

import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.config.model.AppConfig
import app.config.model.ConfigKeys
import app.debug.cache.EventDispatcher
import app.fragment.host.FragmentFactory
import app.fragment.host.HandlerFactory
import app.launch.intent.ActivityLauncher
import app.launch.intent.ExtraKeys
import app.strings.ByteScrambler
import codec.text.TextDecoder
import app.web.event.VoidCallback
import codec.strings.EncodedStrings
import app.lib.common.base.util.screen.ScreenInfo

internal class RouteFragmentFactory(
    private val request: HandlerFactory.FlowRequest,
) : FragmentFactory {
    override fun createFragment(item: AppConfig.NewsItem, callback: VoidCallback): Fragment {

        val config = request.toFlowPath()

        EventDispatcher.dispatchEvent(EncodedStrings.requestEventName(), config.param)
        ConfigKeys.keyBHandle.log(
            String(byteArrayOf().also { EncodedStrings.decodeInPlace(it, 156) }, Charsets.UTF_8) +
                TextDecoder.decode(byteArrayOf(), 223) +
                config.getFlowKey() + "]"
        )
        EventDispatcher.dispatchEvent(EncodedStrings.navigateEventName(), config.param)
        val shouldAnimate = request.chain.shouldAnimate()
        // The serialized config and the shouldAnimate flag travel as route extras; the navigation
        // result is cast to Fragment, and anything else, including null, ends in a
        // NullPointerException instead of a returned value.
        return ARouter.getInstance()
            .build(ByteScrambler.decode(byteArrayOf(), 107))
            .withSerializable(ExtraKeys.keyDefault, config)
            .withBoolean(TextDecoder.decode(byteArrayOf(), 156), shouldAnimate)
            .navigation()
            .let { (it as? Fragment) ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 10)) }
    }

    override fun reset(launcher: ActivityLauncher) {
        launcher.setGravity(Gravity.CENTER)
        launcher.setMargins(ScreenInfo.margin(), ScreenInfo.margin(), ScreenInfo.margin(), ScreenInfo.margin())
        launcher.setSingleTop(true)
    }

}
