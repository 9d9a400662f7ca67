// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package core.guard

import androidx.recyclerview.widget.RecyclerView

object ReflectInvoker {
    /**
     * Returns the adapter currently set on view, or null when none is set.
     */
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
