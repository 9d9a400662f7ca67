/*
 * Builds hotspot step rows from scenes_item_task. The holder casts the base adapter's binding to
 * TaskViews and sets the title and the done icon.
 */
package com.lib.scenes.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.junk.R
import app.junk.databinding.TaskViews
import app.ui.base3.BaseBindingAdapter
import com.lib.scenes.entity.ApShareItem

/** Shows a hotspot step row in the scenes' step layout: its title, and the done mark once its state is 3. */
class ApShareItemBinder : BaseBindingAdapter<ApShareItem>() {

    inner class ItemHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: Any) {
            // The cast throws if the list holds anything but ApShareItem; only tag exactly 3 shows
            // the icon, so tag 2 leaves it gone.
            val item = data as ApShareItem
            (binding as TaskViews).titleText.text = item.title
            (binding as TaskViews).icon.visibility = if (item.tag == 3) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        ItemHolder(inflater.inflate(R.layout.scenes_item_task, parent, false))
}
