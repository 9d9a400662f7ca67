/*
 * Wraps an already inflated recycle-bin tab and looks up each view once, in the constructor,
 * exposing them as fields. No variables or observables are bound: the component is null and 0
 * fields are tracked. bind is the only way in, and it builds a new wrapper each time it is called.
 */
package app.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_fragment_recycled: a recycle-bin tab's list, its select-all box and empty state. */
class CleanupxFragmentRecycledBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * These lookups run during construction, so the view passed to bind must already contain this
     * layout's ids.
     */
    @JvmField val tvTitle: TextView = root.findViewById(R.id.recycled_title)
    @JvmField val tvSubtitle: TextView = root.findViewById(R.id.recycled_subtitle)
    @JvmField val countText: TextView = root.findViewById(R.id.recycled_count)
    @JvmField val ivCheckbox: ImageView = root.findViewById(R.id.recycled_select_all)
    @JvmField val rvList: RecyclerView = root.findViewById(R.id.recycled_list)
    @JvmField val llEmpty: View = root.findViewById(R.id.recycled_empty)
    @JvmField val vBottom: View = root.findViewById(R.id.recycled_bottom)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxFragmentRecycledBinding = CleanupxFragmentRecycledBinding(view)
    }
}
