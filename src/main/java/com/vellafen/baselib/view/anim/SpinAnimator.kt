/*
 * Supplies BaseAnimator with an ObjectAnimator that drives the view's rotation through the given
 * angles in one second, repeating without end.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Turns [view] through the [angles], over and over. */
class SpinAnimator(lifecycle: Lifecycle, private val view: View, private vararg val angles: Float) : BaseAnimator(lifecycle) {
    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, *angles).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
        }
}
