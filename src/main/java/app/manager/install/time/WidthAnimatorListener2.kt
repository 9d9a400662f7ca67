/*
 * Sets the activity search field's width to each Int value the ValueAnimator produces, requesting
 * layout so the width applies.
 */
package app.manager.install.time

import android.animation.ValueAnimator
import th.z.q.AppManagerActivity

class WidthAnimatorListener2(val host: AppManagerActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        host.searchEditText.apply {
            this.layoutParams.width = animator.animatedValue as Int
            this.requestLayout()
        }
    }

}
