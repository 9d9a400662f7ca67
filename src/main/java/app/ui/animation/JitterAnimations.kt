/*
 * Creates a JitterAnimator bound to the given lifecycle and view, starts it, and returns it so the
 * caller keeps a handle.
 */
package app.ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

object JitterAnimations {
    fun jitter(view: View, lifecycle: Lifecycle): BaseAnimator {
        val animator: BaseAnimator = JitterAnimator(lifecycle, view)
        animator.start()
        return animator
    }
}
