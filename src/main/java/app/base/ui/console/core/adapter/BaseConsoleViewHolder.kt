/*
 * A console list row built on a data binding's root; subclasses fill it in bind.
 */
package app.base.ui.console.core.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A console row held by its [binding]. */
abstract class BaseConsoleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: Any, position: Int)
}
