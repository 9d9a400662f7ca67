/*
 * Finds the row's views by id on construction; bind keeps the item and updates only the check
 * image.
 */
package app.junk.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.parcel.model.FilterOption
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_item_junk_detail_child: one junk item, with its check mark. */
class JunkDetailViews(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val iconImage: ImageView = root.findViewById(R.id.junk_child_icon)
    @JvmField val titleText: TextView = root.findViewById(R.id.junk_child_title)
    @JvmField val noteText: TextView = root.findViewById(R.id.junk_child_note)
    @JvmField val sizeText: TextView = root.findViewById(R.id.junk_child_size)
    /**
     * expandIcon is the junk_child_check view, the one that bind redraws.
     */
    @JvmField val expandIcon: ImageView = root.findViewById(R.id.junk_child_check)

    var item: FilterOption? = null

    /** Sets the item and shows whether it is checked. */
    fun bind(item: FilterOption) {
        this.item = item
        // When enabled is true the checked image shows, otherwise the unchecked one; the title,
        // note and size views are not touched here.
        expandIcon.setImageResource(if (item.enabled) R.drawable.cleanup_junk_checked else R.drawable.cleanup_junk_unchecked)
    }
}
