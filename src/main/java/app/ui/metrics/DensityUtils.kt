/*
 * Converts a size to pixels using the scaled density of the application's display metrics,
 * rounding to the nearest integer.
 */
package app.ui.metrics

import android.content.Context

object DensityUtils {
    /**
     * 根据sp的值转换为px
     */
    fun dipToPx(context: Context, dip: Float): Int {
        val resources = context.applicationContext.resources
        val displayMetrics = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOoOOoO0(byteArrayOf(), 13, resources)
        // Example: 10 with a scaledDensity of 2.75 gives 27.5, plus 0.5 is 28.0, which truncates
        // to 28.
        return (dip * displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
