/*
 * Cancelling the property animator and the view animation first keeps either from overwriting the
 * reset values on its next frame.
 */
package lib.common.view.util.anim.factory

import android.view.View

/** Animation helpers of the state views. */
object AnimationFactory {
    /** Stops a view's animations and puts it back as laid out. */
    fun resetView(view: View) {
        view.animate().cancel()
        view.clearAnimation()
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
