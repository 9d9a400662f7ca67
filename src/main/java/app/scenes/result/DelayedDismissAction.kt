/*
 * Waits resultDelaySeconds, then passes true to the owner's pending callback and clears it.
 */
package app.scenes.result

import kotlinx.coroutines.delay

class DelayedDismissAction(private val owner: SceneResultFragment) {

    suspend fun run() {
        val delaySeconds = owner.viewModel.getState().resultDelaySeconds
        delay(delaySeconds * 1000L)
        owner.pendingCallback?.invoke(owner, true)
        owner.pendingCallback = null
    }
}
