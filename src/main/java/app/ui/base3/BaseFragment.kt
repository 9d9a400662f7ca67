/*
 * Fragment base that inflates its layout through data binding and ties the binding to the view
 * lifecycle. onCreateRootView inflates getLayoutId into mBinding, onCreateView then sets its
 * lifecycle owner and registers observers, and onDestroyView unbinds it. The view model comes from
 * getViewModel, called once on first use of mModel.
 */
package app.ui.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import lib.strings.StringDecoder
import app.ui.base2.BaseLoadingFragment

/**
 * Fragment 基类
 */
abstract class BaseFragment<T : ViewDataBinding, VM : EventViewModel> : BaseLoadingFragment() {
    // ViewDataBinding (T) 对象
    lateinit var mBinding: T

    // 布局文件 id (子类实现)
    abstract fun getLayoutId(): Int

    // 子类实现 - 创建 viewModel
    abstract fun getViewModel(): VM

    val mModel: VM by lazy { getViewModel() }

    override fun getLayoutRes() = 0

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // 加载布局并获取 binding
        mBinding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // mBinding is lateinit, so this throws unless super.onCreateView has already assigned it
        // through onCreateRootView.
        mBinding.lifecycleOwner = viewLifecycleOwner

        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁资源
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

    /**
     * 观察者
     */
    open fun initObserver() {
        // Observed with viewLifecycleOwner, so these observers are removed when the view is
        // destroyed.
        mModel.finishEvent.observe(viewLifecycleOwner, Observer {
            if (it) activity?.finish()
        })
        mModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            hideLoading()
        })



    }


   


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 11)
    }

}
