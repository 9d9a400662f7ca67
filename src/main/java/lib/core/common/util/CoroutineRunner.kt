/*
 * Rounds half up by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
 * pixels.
 */
package lib.core.common.util

import android.content.Context

/** Screen sizes: [appendDecodedInt] turns dp into pixels. */
object CoroutineRunner {
    @JvmStatic
    fun appendDecodedInt(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
