/*
 * Queues Runnables against a LifecycleOwner. enqueue runs work at once when the owner is STARTED
 * or RESUMED and keeps it otherwise. The observer added in init runs the kept work in arrival
 * order at the next onStart and drops it on onDestroy. The deque isn't synchronized, so calls
 * belong on the lifecycle's thread.
 */
package app.base.core.lib.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs work for a page while it is started: at once if it is, else when it next starts (dropped if it is destroyed). */
class NetworkErrorHelper(private val owner: LifecycleOwner) {

    private val pending = ArrayDeque<Runnable>()

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                while (pending.isNotEmpty()) pending.removeFirst().run()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                pending.clear()
            }
        })
    }

    fun enqueue(work: Runnable) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) work.run() else pending.addLast(work)
    }

    fun runWhenActive(block: () -> Unit) = enqueue(Runnable(block))
}
