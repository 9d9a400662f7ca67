// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.guard.reflect.call

import android.content.res.Resources
import android.util.DisplayMetrics

object ResourcesCaller {
    /**
     * Returns the given resources' display metrics; the byte array and the key are not read.
     */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics
}
