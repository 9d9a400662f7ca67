/*
 * When the guide shows, starts a jitter animation on the highlighted view, tied to the activity
 * lifecycle, saves it in the shared ref for later stopping, and logs an event.
 */
package app.quavilor.guide.overlay

import androidx.core.util.Consumer
import app.ui.animation.JitterAnimations
import codec.text.StringCodec
import app.debug.cache.EventDispatcher
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideShowConsumer<T>(
    val owner: GuideSetupLambda2,
    val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : Consumer<T> {
    override fun accept(o: T) {
        owner.parent.run {
            animatorRef.element = JitterAnimations.jitter(
                view,
                activity.lifecycle
            )
        }
        EventDispatcher.onEvent(StringCodec.decode(byteArrayOf(), 165))
    }
}
