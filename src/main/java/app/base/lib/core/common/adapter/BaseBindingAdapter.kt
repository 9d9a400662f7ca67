/*
 * Base RecyclerView adapter for data-binding rows. Subclasses create the holders, and
 * onBindViewHolder looks the item up and lets the holder write it.
 */
package app.base.lib.core.common.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [list] whose rows are data bindings ([BaseBindingViewHolder]). */
abstract class BaseBindingAdapter<VH : BaseBindingViewHolder, T : Any>(
    context: Context,
    list: List<T>,
) : RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The caller's list itself, not a copy.
     */
    private val items: List<T> = list

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, position)
        // Applies the binding now, so the row has its data before it is measured and drawn.
        holder.binding.executePendingBindings()
    }
}
