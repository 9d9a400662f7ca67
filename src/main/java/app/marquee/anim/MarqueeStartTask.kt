/*
 * Resets a MarqueeView and starts it cycling through its messages. It shows the first message at
 * once. It flips only when there are at least two messages.
 */
package app.marquee.anim

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import strings.lookup.EncodedStringLookup

class MarqueeStartTask(

    val marqueeView: MarqueeView<Any?>,

    val inAnimRes: Int,

    val outAnimRes: Int,

    ) : Runnable {
    override fun run() {
        // Clears old item views and any running animation so a restart does not stack views.
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        val items = marqueeView.messages
        // A null or empty message list cannot be shown, so this throws.
        if (items.isNullOrEmpty()) {
            throw RuntimeException(EncodedStringLookup.lookup(byteArrayOf(), 133))
        }
        marqueeView.currentIndex = 0
        marqueeView.addView(
            marqueeView.createItemView(
                marqueeView.messages[0]
            )
        )
        // With one message there is nothing to flip to, so no animations are loaded.
        if (marqueeView.messages.size > 1) {
            var animation = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
            // The duration is overridden only when animationEnabled is set; otherwise the
            // resource's own duration stays.
            if (marqueeView.animationEnabled) {
                animation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.inAnimation = animation
            animation = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
            if (marqueeView.animationEnabled) {
                animation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = animation
            marqueeView.startFlipping()
        }
        if (marqueeView.inAnimation != null) {
            // Each end of the in-animation moves currentIndex forward and wraps it to 0.
            marqueeView.inAnimation!!.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
