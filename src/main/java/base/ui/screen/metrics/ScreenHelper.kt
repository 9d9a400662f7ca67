/*
 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package base.ui.screen.metrics

import android.content.Context

/** Screen measures: dp to pixels on the device's display. */
object ScreenHelper {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
