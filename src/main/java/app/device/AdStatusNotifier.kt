/*
 * Converts a density-independent length to whole pixels with the app's display density, rounding
 * to the nearest pixel.
 */
package app.device

import app.base.core.di.component.holder.AppComponentHolder

object AdStatusNotifier {
    fun dpToPx(dp: Float): Int {
        val scale = AppComponentHolder.baseAppComponent.getContext().getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 1.5 gives
        // 15.5, which becomes 15.
        return (dp * scale + 0.5f).toInt()
    }
}
