/*
 * Provides a RecyclerView adapter base whose holders each wrap a data binding; binding a row hands
 * the item to the holder, then flushes the binding.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.BaseItemAdapter
import androidx.databinding.DataBindingUtil

abstract class BindingAdapter<T: Any>: BaseItemAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T: Any, DB: ViewDataBinding>(view: View): RecyclerView.ViewHolder(view) {

        @JvmField
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        abstract fun bindData(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any holder not extending BindingViewHolder fails this cast.
        with(holder as BindingViewHolder<T, *>) {
            bindData(item)
            // Applies pending changes now rather than on the next frame, so a recycled row does
            // not briefly show old data.
            binding.executePendingBindings()
        }
    }
}
