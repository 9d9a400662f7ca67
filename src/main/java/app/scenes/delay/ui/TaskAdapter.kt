/*
 * Lists named tasks. Each NamedSuspendBlock row shows its name and, based on its integer state,
 * either an icon, a badge or neither.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.junk.R
import app.junk.databinding.TaskViews
import app.parcel.model.NamedSuspendBlock
import app.ui.base3.BaseBindingAdapter

class TaskAdapter : BaseBindingAdapter<NamedSuspendBlock>() {

    inner class TaskHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any) {
            val item = data as NamedSuspendBlock
            (binding as TaskViews).titleText.setText(item.name)
            val status = item.state
            // State 2 shows only the badge, state 3 shows only the icon, and any other value hides
            // both. Every branch sets both views, so a reused row never keeps the last task's
            // indicator. For example, a row bound with state 3 and then rebound with state 0 loses
            // its icon.
            when (status) {
                2 -> {
                    (binding as TaskViews).icon.visibility = View.GONE
                    (binding as TaskViews).badge.visibility = View.VISIBLE
                }
                3 -> {
                    (binding as TaskViews).icon.visibility = View.VISIBLE
                    (binding as TaskViews).badge.visibility = View.GONE
                }
                else -> {
                    (binding as TaskViews).icon.visibility = View.GONE
                    (binding as TaskViews).badge.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.scenes_item_task, parent, false)
        return TaskHolder(view)
    }
}
