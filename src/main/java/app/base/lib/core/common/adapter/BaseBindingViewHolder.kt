/*
 * A RecyclerView row built on a data binding's root view; subclasses write an item into the
 * binding in bind.
 */
package app.base.lib.core.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row that holds its data binding; [bind] writes one item into it. */
abstract class BaseBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: Any, position: Int)
}
