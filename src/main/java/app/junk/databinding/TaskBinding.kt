/*
 * Finds the steps list's title, subtitle and RecyclerView by id when bind wraps the list's root.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_task: the steps list of a scene. */
class TaskBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val titleText: TextView = root.findViewById(R.id.task_title)
    @JvmField val subtitleText: TextView = root.findViewById(R.id.task_subtitle)
    /**
     * Only the view is bound here; the adapter and layout manager are set by whoever uses this
     * binding.
     */
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.task_list)

    companion object {
        @JvmStatic
        fun bind(view: View): TaskBinding = TaskBinding(view)
    }
}
