// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package guard.reflect

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView

object MethodInvoker {
    /**
     * The view's current adapter, or null when none is set; bytes and key go unused.
     */
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    /**
     * Appends the key's decimal text to the passed builder, which the caller keeps changed, and
     * answers its whole text.
     */
    @JvmStatic
    fun builderToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
