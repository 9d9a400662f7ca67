/*
 * Forwards a guide click to the highlighted view, then reports a click event carrying the current
 * guide's style.
 */
package app.quavilor.guide.overlay

import android.view.View
import app.protect.call.bridge.HiddenCalls
import app.debug.cache.EventDispatcher
import com.vellafen.module.quavilor.manager.QuavilorGuide
import app.util.text.codec.TextCodec

class QuavilorClickListener(
    val owner: GuideSetupLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.parent.view.performClick()
        // 埋点引导点击事件
        val quavilorGuide =
            owner.parent.controller.guideLazy.value as QuavilorGuide
        val guideStyle = quavilorGuide.guideStyle.toString()
        val params = HiddenCalls.newEventParams(byteArrayOf(), 41, guideStyle)
        params.put(TextCodec.decode(byteArrayOf(), 17), guideStyle)
        HiddenCalls.sendEvent(byteArrayOf(), 48, EventDispatcher, params)
    }
}
