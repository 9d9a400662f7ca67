/*
 * Six rotation keyframes spread evenly over 800 ms make five 160 ms swings between -10 and 10
 * degrees, ending at 0, repeated until stopped.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes [view] side to side, over and over. */
class JitterAnimator(lifecycle: Lifecycle, private val view: View) : BaseAnimator(lifecycle) {
    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
        }
}
