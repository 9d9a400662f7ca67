/*
 * Subclasses supply the animator. start always stops any running one first, so at most one
 * animator runs and the observer is registered once; stop cancels the animator and unregisters the
 * observer.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs [createAnimator]'s animation from [start] until [stop] or the end of [lifecycle]. */
abstract class BaseAnimator(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var animator: Animator? = null

    abstract fun createAnimator(): Animator

    fun start() {
        stop()
        lifecycle.addObserver(this)
        animator = createAnimator().also { it.start() }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        lifecycle.removeObserver(this)
    }

    /**
     * Stops the animation when the owner is destroyed, so it does not keep running on a dead view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }
}
