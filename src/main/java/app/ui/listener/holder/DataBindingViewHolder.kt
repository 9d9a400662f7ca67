/*
 * View holder that binds its item view with data binding on construction; bindData runs
 * bindingData, then applies pending bindings at once.
 */
package app.ui.listener.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {

    /**
     * Non-null asserted, so a view without a data-binding layout fails construction.
     */
    val mBinding: DB = DataBindingUtil.bind<ViewDataBinding>(view)!! as DB

    override fun bindData(data: T) {
        bindingData(data)
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(data: T)

}
