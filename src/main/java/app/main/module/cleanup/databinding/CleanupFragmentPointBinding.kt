/*
 * Wraps the inflated point page, finding its count text, hint and list once when bind runs. No
 * variables are bound.
 */
package app.main.module.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_fragment_point: the number of check-up points, a hint and their list. */
class CleanupFragmentPointBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val tvCount: TextView = root.findViewById(R.id.point_count)
    @JvmField val tvHint: TextView = root.findViewById(R.id.point_hint)
    /**
     * The fields are non-null, so a layout missing one of these ids throws NullPointerException at
     * bind.
     */
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.point_list)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupFragmentPointBinding = CleanupFragmentPointBinding(view)
    }
}
