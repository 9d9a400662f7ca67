/*
 * Wraps one step row and finds its title, done icon and running badge by id.
 */
package app.junk.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_item_task: one step, with its running and done marks. */
class TaskViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val titleText: TextView = root.findViewById(R.id.task_item_title)
    /**
     * As their ids show, icon is the done mark (task_item_done) and badge is the running mark
     * (task_item_running).
     */
    @JvmField val icon: ImageView = root.findViewById(R.id.task_item_done)
    @JvmField val badge: View = root.findViewById(R.id.task_item_running)

    companion object {
        @JvmStatic
        fun bind(view: View): TaskViews = TaskViews(view)
    }
}
