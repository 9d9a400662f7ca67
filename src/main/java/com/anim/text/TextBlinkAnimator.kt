/*
 * Pulses a view's alpha from 1 to 0.2 and back, endlessly.
 */
package com.anim.text

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Makes a hint fade out and in again, over and over, each round taking [duration] ms. */
class TextBlinkAnimator {

    var duration = 1000L

    var objectAnimator: ObjectAnimator? = null

    fun start(view: View) {
        // Cancels the previous animator so repeated starts don't stack. duration is read here, so
        // later changes apply only from the next start.
        objectAnimator?.cancel()
        objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f).apply {
            duration = this@TextBlinkAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
