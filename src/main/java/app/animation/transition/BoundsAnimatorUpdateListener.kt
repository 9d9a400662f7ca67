/*
 * Moves an ImageView in a straight line from the top-left corner of one bounds to another as a
 * float animator runs. Each animation fraction is passed to an optional listener before the view
 * moves.
 */
package app.animation.transition

import android.animation.ValueAnimator
import android.widget.ImageView
import lib.strings.StringDecoder

class BoundsAnimatorUpdateListener(
    private val listener: TransitionHelper.TransitionListener?,
    private val imageView: ImageView,
    private val startBounds: TransitionHelper.Bounds,
    private val endBounds: TransitionHelper.Bounds
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        if (animatedValue != null) {
            // The cast needs a float-valued animator. A ratio of 0 puts the view at startBounds
            // and 1 puts it at endBounds.
            val ratio = animatedValue as Float
            listener?.update(ratio)
            // With a start left of 10, an end left of 110 and a ratio of 0.25, x becomes 10 + 100
            // * 0.25 = 35.
            imageView.x = startBounds.left + (endBounds.left - startBounds.left) * ratio
            imageView.y = startBounds.top + (endBounds.top - startBounds.top) * ratio
        } else {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 27))
        }
    }
}
