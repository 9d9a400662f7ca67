/*
 * Animates the activity's search field width, applying each animated value as the new layout
 * width.
 */
package app.manager.install.time

import android.animation.ValueAnimator
import th.z.q.AppManagerActivity

class WidthAnimatorListener(val holder: AppManagerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = AppManagerActivity.getSearchEditText(holder).layoutParams
        // The cast requires an animator that produces Int values; requestLayout below makes the
        // new width take effect.
        params.width = animation.animatedValue as Int
        AppManagerActivity.getSearchEditText(holder).requestLayout()
    }
}
