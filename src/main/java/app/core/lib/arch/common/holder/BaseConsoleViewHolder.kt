/*
 * Ties a row's itemView to its binding's root, so a subclass fills the row through the binding.
 */
package app.core.lib.arch.common.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row's holder over its data [binding]; [bind] shows an item. */
abstract class BaseConsoleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The item arrives as Any, and each subclass casts it to what it shows.
     */
    abstract fun bind(item: Any, position: Int)
}
