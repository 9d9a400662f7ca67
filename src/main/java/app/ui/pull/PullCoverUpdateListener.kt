/*
 * Applies each animation frame's integer value as a PullCoverLayout's cover offset, then requests
 * a layout pass so the change is drawn.
 */
package app.ui.pull

import android.animation.ValueAnimator
import com.vellafen.module.wifi.widget.PullCoverLayout

class PullCoverUpdateListener(val layout: PullCoverLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type makes this cast throw.
        val `val` = animation.animatedValue
                as Int
        PullCoverLayout.setCoverOffset(layout, `val`)
        layout.requestLayout()
    }
}
