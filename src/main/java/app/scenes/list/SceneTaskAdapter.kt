/*
 * Renders named tasks as list rows, each holding a name plus a state icon and a progress bar. The
 * base adapter creates rows through onCreateViewHolder and passes each item as Any to
 * onBindViewHolder. That method casts the item to NamedTask, sets the name and then picks which of
 * the two state views is visible.
 */
package app.scenes.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.data.dao.NamedTask
import base.adapter.BaseItemAdapter

class SceneTaskAdapter : BaseItemAdapter() {

    /**
     * Each row keeps both state views, and binding toggles their visibility rather than swapping
     * them, so exactly one of the two shows per row.
     */
    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.task_name_tv)
        val stateIcon: ImageView = view.findViewById(ViewIds.task_state_iv)
        val stateProgress: ProgressBar = view.findViewById(ViewIds.task_state_pb)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(LayoutIds.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        holder as TaskViewHolder
        // An item that is not a NamedTask throws ClassCastException here.
        val data = data as NamedTask
        holder.nameView.text = data.name
        // State 3 shows the icon; every other state shows the progress bar
        when (data.state) {
            3 -> {
                holder.stateIcon.isVisible = true
                holder.stateProgress.isVisible = false
            }
            // State 2 gives the same result as the else branch.
            2 -> {
                holder.stateIcon.isVisible = false
                holder.stateProgress.isVisible = true
            }
            else -> {
                holder.stateIcon.isVisible = false
                holder.stateProgress.isVisible = true
            }
        }
    }
}
