/*
 * Animates translationY through offsets in pixels, 1000 ms per pass, repeated until stopped; e.g.
 * 0f, -20f, 0f lifts the view 20 px and brings it back.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Bobs [view] up and down through the [offsets] (vertical), over and over. */
class JumpAnimator(lifecycle: Lifecycle, private val view: View, private vararg val offsets: Float) : BaseAnimator(lifecycle) {

    private var delay = 0L

    override fun createAnimator(): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *offsets).apply {
            duration = 1000L
            // startDelay holds back only the first pass. The delay stays set afterwards, so a
            // later plain start call reuses it.
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
        }

    /** Starts after [delay] ms. */
    fun start(delay: Long) {
        this.delay = delay
        start()
    }
}
