/*
 * Gives fragments a base that inflates layoutId through data binding and ties the binding to the
 * view lifecycle. The binding is released when the view is destroyed. The view model comes from
 * createViewModel only on first access and is then reused for the fragment's life.
 */
package app.ui.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import api.base.ApiViewModel
import api.base.BaseFragment
import androidx.databinding.DataBindingUtil

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    lateinit var binding: T

    @JvmField
    val viewModelDelegate = lazy {
        createViewModel()
    }

    val viewModel: VM get() = viewModelDelegate.value

    abstract fun createViewModel(): VM

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, because the fragment system adds it to the container
        // itself.
        binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        // Using the view's lifecycle stops layout observers once the view is destroyed, even
        // though the fragment itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids an uninitialized-property error when onCreateView never ran.
        if(::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
