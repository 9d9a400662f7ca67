/*
 * When accepted, starts a jitter on the highlighted view and launches a coroutine in the
 * controller's scope that shows the controller's lazily created guide.
 */
package app.quavilor.guide.overlay

import androidx.core.util.Consumer
import app.ui.animation.JitterAnimations
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.coroutine.scope.ext.scopeOf
import kotlin.jvm.internal.Ref

class LifecycleCollectConsumer<T>(
    val owner: GuideSetupLambda,
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>
) : Consumer<T> {
    override fun accept(o: T) {
        owner.parent.run {
            animatorRef.element = JitterAnimations.jitter(
                view,
                activity.lifecycle
            )
            // The Job goes into jobRef, so whoever holds that ref can cancel the pending show.
            jobRef.element = scopeOf(controller).launch {
                // The coroutine suspends for 3,000 ms, three seconds, before showing the guide.
                delay(3_000)
                controller.guideLazy.value.show()
            }
        }
    }
}
