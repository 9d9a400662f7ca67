/*
 * Runs a scale tween on a view, tied to the given lifecycle owner.
 */
package app.zoom

import android.view.View
import app.animation.tween.AnimatorSetTween
import androidx.lifecycle.LifecycleOwner

object ZoomAnimator2 {
    @JvmStatic
    fun startZoom(
        view: View, 
        lifecycle: LifecycleOwner, 
        start: Float = 1f, 
        end: Float = 1.1f, 
        duration: Long = 1000
    ) {
        // start is passed as both the first and the last value, with end between them.
        AnimatorSetTween(lifecycle, ZoomConfigurator).start(view, duration, start, end, start)
    }
}
