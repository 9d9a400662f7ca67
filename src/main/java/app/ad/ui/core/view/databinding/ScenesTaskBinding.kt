/*
 * Finds the steps page's status text and steps list once, at construction; this binding sets no
 * adapter on the list, so callers attach one before any rows can show.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_fragment_scenes_task, as the module's mapper (com.tz.gg.zz.nfs) makes it: the popup's steps page. */
class ScenesTaskBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val statusText: TextView = root.findViewById(R.id.scenes_task_status)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.scenes_task_list)
}
