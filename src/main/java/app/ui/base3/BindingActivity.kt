/*
 * Activity base that sets its content through data binding in setupContentView, binds it to the
 * activity lifecycle, and finishes the activity when the view model posts true on finishEvent.
 */
package app.ui.base3

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseActivity

/**
 * Activity基类
 */
abstract class BindingActivity<T : ViewDataBinding, VM : EventViewModel> : BaseActivity() {
    // ViewDataBinding (T)
    lateinit var binding: T

    // viewModel 延迟创建
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    // viewModel - lazy 取值
    val viewModel: VM
        get() = viewModelLazy.value

    // 子类实现 - 创建 viewModel
    abstract fun createViewModel(): VM

    /**
     * Unbinding reads the lateinit binding, so setupContentView must have run first.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁资源
        binding.unbind()
    }

    override fun setupContentView() {
        // 设置布局并获取 binding
        binding = DataBindingUtil.setContentView(this, getLayoutId())

        // 绑定生命周期
        binding.lifecycleOwner = this

        // 观察关闭事件
        viewModel.finishEvent.observe(this, FinishObserver(this))
    }


}
