/*
 * Holds a recycled item's preview, check area, check box, days text and badge, looked up once in
 * the root passed to bind. The field named sizeText holds the days view, and rowLayout holds the
 * check area. Non-null fields make bind throw when an id is missing.
 */
package app.cleanup.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_item_recycled: a recycled item's picture, check box, days and video badge. */
class CheckableItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val preview: ImageView = root.findViewById(R.id.recycled_item_preview)
    @JvmField val rowLayout: View = root.findViewById(R.id.recycled_item_check_area)
    @JvmField val checkbox: ImageView = root.findViewById(R.id.recycled_item_checkbox)
    @JvmField val sizeText: TextView = root.findViewById(R.id.recycled_item_days)
    @JvmField val badge: View = root.findViewById(R.id.recycled_item_badge)

    companion object {
        @JvmStatic
        fun bind(view: View): CheckableItemBinding = CheckableItemBinding(view)
    }
}
