/*
 * Scales the view evenly on both axes from one ValueAnimator, and ties its cancellation to the
 * lifecycle that start registers with.
 */
package com.vellafen.baselib.view.anim

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Pulses [view] through the [scales] over and over, until [lifecycle] ends. */
class ZoomAnimator(private val lifecycle: Lifecycle, private val view: View, vararg scales: Float) : DefaultLifecycleObserver {

    /**
     * Built once at construction, so the scales are fixed for this object's life. Each frame
     * writes the same value to scaleX and scaleY, which keeps the view's proportions.
     */
    private val animator = ValueAnimator.ofFloat(*scales).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val scale = it.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    fun start() {
        // Registering here, not in the constructor, means a ZoomAnimator that is never started
        // never observes the lifecycle.
        lifecycle.addObserver(this)
        animator.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // cancel stops the endless repeat and leaves the view at the last scale that was set; it
        // doesn't jump to the end value.
        animator.cancel()
    }
}
