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
        val bindingHolder = holder as BindingViewHolder<T, *>
        bindingHolder.bindData(item)
        bindingHolder.mBinding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        val mBinding: DB

        init {
            mBinding = DataBindingUtil.bind<DB>(view)!!
        }

        abstract fun bindData(data: T)
    }
}
