/*
 * A single shared observer that mirrors whether its owner sits between resume and pause, so that
 * other code can check the flag from any thread.
 */
package com.vellafen.wifispeed.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the home page for the guide overlays: a guide may show while the home page is in front.
 */
class GuideLifecycle private constructor() : DefaultLifecycleObserver {

    /**
     * Only the lifecycle callbacks change it. It is volatile so that reads on other threads see
     * the latest value.
     */
    @Volatile
    var isHomeResumed = false
        private set

    override fun onResume(owner: LifecycleOwner) {
        isHomeResumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        isHomeResumed = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        isHomeResumed = false
        // Detaches itself when the owner is destroyed, so a new owner must add the instance as an
        // observer again.
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        @JvmStatic
        val instance: GuideLifecycle by lazy { GuideLifecycle() }
    }
}
