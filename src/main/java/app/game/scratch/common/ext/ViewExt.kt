/*
 * Each call makes its own animator and a lifecycle observer that cancels it on destroy.
 */
package app.game.scratch.common.ext

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Pulses the view (scale 1 to 1.1 and back) until [owner] is destroyed. */
fun View.startScaleAnim(owner: LifecycleOwner) {
    // Both axes share the same keyframes, so the view grows evenly about its pivot.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
    ).setDuration(1000L)
    // The repeat is infinite, so only the destroy callback stops it.
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.start()
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = animator.cancel()
    })
}
