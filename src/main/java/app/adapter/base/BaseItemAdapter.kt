/*
 * Base of the per-type binders that ItemAdapter forwards to. Subclasses create the holder and bind
 * an item, and may override the id and the lifecycle hooks, whose defaults do nothing. Until
 * ItemAdapter.register sets the owner, adapter and adapterItems throw.
 */
package app.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter

/**
 * Creates and binds the views of one item type of an [ItemAdapter] (the binder that
 * [ItemAdapter.register] takes for a class).
 */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> {

    private var owner: ItemAdapter? = null

    /** The adapter this binder is registered with. */
    var adapter: ItemAdapter
        get() = owner ?: throw IllegalStateException(javaClass.name + " is not registered with an ItemAdapter")
        /**
         * Internal, so only this module's code, such as ItemAdapter.register, can set the owner.
         */
        internal set(value) {
            owner = value
        }

    /** The items of [adapter]. */
    val adapterItems: List<Any>
        get() = adapter.items

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    /**
     * Partial updates fall back to a full bind unless a subclass uses the payloads.
     */
    open fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        onBindViewHolder(holder, item)
    }

    /** The holder's position in [adapter], or [RecyclerView.NO_POSITION]. */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition

    /**
     * ItemAdapter.getItemId returns this value as it is.
     */
    open fun getItemId(item: T): Long = RecyclerView.NO_ID

    open fun onViewRecycled(holder: VH) {}

    /**
     * Returning false leaves a holder whose transient state blocked recycling unused.
     */
    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}
}
