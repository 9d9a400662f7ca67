/*
 * Adapter base for a single-layout RecyclerView whose holders wrap a data binding: each bind casts
 * the holder to BindingViewHolder, lets it push the item into its binding, then flushes pending
 * bindings at once.
 */
package app.ui.base3

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter

/**
 * RecyclerView单布局的带有DataBinding的Adapter基类
 */
abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any holder that does not extend BindingViewHolder fails this cast.
        val bindingHolder = holder as BindingViewHolder
        bindingHolder.bindData(item as Any)
        bindingHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val binding: ViewDataBinding

        init {
            // The !! makes construction fail if bind yields null.
            binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        }

        /** The same binding, under the name that some holders read. */
        val mBinding: ViewDataBinding
            get() = binding

        abstract fun bindData(data: Any)
    }
}
