/*
 * Binds a Record to a junk group row: setViewModel stores it and asks for a rebind, and
 * executeBindings copies its fields to the views.
 */
package app.junk.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.parcel.model.Record
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_item_junk_detail_parent: a junk group's title, check mark and open arrow. */
class ImageTextBindingImpl(root: View) : ImageTextBinding(
    null, root, 0,
    root.findViewById<ImageView>(R.id.item_check_iv),
    root.findViewById<ImageView>(R.id.item_arrow_iv),
    root.findViewById<TextView>(R.id.item_title_tv),
    root.findViewById<TextView>(R.id.item_size_tv),
) {

    override fun setViewModel(record: Record) {
        viewModel = record
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind()
    }

    // The row sets the field itself before each bind, so every bind writes the views.
    override fun hasPendingBindings(): Boolean = viewModel != null

    override fun executeBindings() {
        val record = viewModel ?: return
        textTop.text = record.title
        // pinned picks the checked or unchecked image, and starred turns the other image 180
        // degrees. A null record leaves the views as they are.
        imageLeft.setImageResource(if (record.pinned) R.drawable.cleanup_junk_checked else R.drawable.cleanup_junk_unchecked)
        imageRight.rotation = if (record.starred) 180f else 0f
    }
}
