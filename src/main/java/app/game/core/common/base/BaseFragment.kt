package app.game.core.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseViewModel
import app.ui.base.ToastObserver

/**
 * Base of the game pages (wheel, scratch card): the view is the binding that [createBinding] makes;
 * [initLayout] and then [initData] run once the view exists; the view model's messages show as toasts.
 */
abstract class BaseFragment : app.core.base.ui.page.common.BaseFragment() {

    private var viewBinding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    open fun initData() {
    }

    fun getBinding(): ViewDataBinding = viewBinding!!

    fun requireBinding(): ViewDataBinding = getBinding()

    override fun getLayoutRes(): Int = 0

    override fun initLayout() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provideViewModel().events.observe(this, ToastObserver(this))
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = createBinding(inflater, parent)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding?.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
