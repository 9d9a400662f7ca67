package app.marquee.anim

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(val marqueeView: MarqueeView<Any?>) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // A switch is already running, so this start is dropped.
        if (marqueeView.isAnimating) {
            animation.cancel()
        }
        marqueeView.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animation) {
        // Move on to the next item, wrapping around at the end.
        marqueeView.currentIndex++
        if (marqueeView.currentIndex >= marqueeView.messages.size) {
            marqueeView.currentIndex = 0
        }
        val view = marqueeView.createItemView(marqueeView.messages[marqueeView.currentIndex])
        if (view.parent == null) {
            marqueeView.addView(view)
        }
        marqueeView.isAnimating = false
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
