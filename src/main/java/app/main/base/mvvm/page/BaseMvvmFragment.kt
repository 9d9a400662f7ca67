/*
 * Inflates the page's root through DataBindingUtil from layoutId and keeps the binding. The view
 * model comes from the subclass's getViewModel the first time mModel is used.
 */
package app.main.base.mvvm.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.ui.base2.BaseLoadingFragment

/** A page with a binding of its [layoutId] and a view model: [initView] and [initData] run when it first shows. */
abstract class BaseMvvmFragment<T : ViewDataBinding, VM : ViewModel> : BaseLoadingFragment() {

    /**
     * Set in onCreateRootView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    abstract val layoutId: Int

    abstract fun getViewModel(): VM

    val mModel: VM by lazy { getViewModel() }

    /** The page itself, as its item handlers reach it. */
    val fragment: BaseMvvmFragment<T, VM>
        get() = this

    /**
     * Zero because onCreateRootView supplies the root view.
     */
    override fun getLayoutRes() = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }
}
