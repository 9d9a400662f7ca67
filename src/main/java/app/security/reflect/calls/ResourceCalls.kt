// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.security.reflect.calls

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * displayMetrics returns the resources' current display metrics; bytes and key have no effect on
 * the result.
 */
object ResourceCalls {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics
}
