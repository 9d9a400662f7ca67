/*
 * Reads widthPixels and heightPixels from the context's resource display metrics into a new
 * DisplaySize on each call.
 */
package ad.core.common.base.utils

import android.content.Context

/** Display measures of the ad adapters. */
object DisplayUtils {
    /** The size in pixels of the display that [context] shows on. */
    @JvmStatic
    fun getDisplaySize(context: Context): DisplaySize {
        val metrics = context.resources.displayMetrics
        return DisplaySize(metrics.widthPixels, metrics.heightPixels)
    }
}
