/*
 * Stops the shared jitter animator when accepted; does nothing while the ref still holds null.
 */
package app.quavilor.guide.overlay

import androidx.core.util.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorDismissConsumer<T>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : Consumer<T> {
    override fun accept(o: T) {
        animatorRef.element?.stop()
    }
}
