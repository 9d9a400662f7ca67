/*
 * Moves the start view by translation until it sits over the end view, then snaps it back and
 * reports the count to the callback.
 */
package app.game.core.common.util

import android.view.View
import android.view.ViewGroup

/**
 * Flies the coin [start] to [end] inside [container] ([count] hops of the same coin), then calls [onEnd]
 * with the count.
 */
object GoldFlyAnimator {
    private const val HOP_MS = 200L

    @JvmStatic
    fun fly(container: ViewGroup, start: View, end: View, count: Int, onEnd: (Int) -> Unit) {
        val from = IntArray(2).also { start.getLocationInWindow(it) }
        val to = IntArray(2).also { end.getLocationInWindow(it) }
        start.translationX = 0f
        start.translationY = 0f
        // This is one animation whose length grows with count: a count of 3 lasts 600 ms, while 0
        // or a negative count still lasts 200 ms.
        start.animate()
            .translationX((to[0] - from[0]).toFloat())
            .translationY((to[1] - from[1]).toFloat())
            .setDuration(HOP_MS * count.coerceAtLeast(1))
            .withEndAction {
                start.translationX = 0f
                start.translationY = 0f
                onEnd(count)
            }
            .start()
    }
}
