/*
 * Builds a fragment's root view from a binding that subclasses inflate, keeps that binding typed
 * as T and ties it to the view's lifecycle.
 */
package app.common.ui.base.fragment.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.base.ui.page.common.BaseFragment

/**
 * Fragment whose view is a data binding made by [createBinding]: the base of the ad, scene and
 * web pages.
 */
abstract class BaseAdFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var binding: T

    /** Inflates the binding of this page. */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    fun requireBinding(): T = binding

    override fun getLayoutRes(): Int = 0

    override fun initLayout() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // createBinding must return a T; the erased cast only fails later, where a caller uses
        // binding as T.
        binding = createBinding(inflater, parent) as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The owner is set before the base class sets up the view, so the LiveData this binding
        // observes follows the view's lifecycle. The guard covers a binding that onCreateRootView
        // never assigned.
        if (::binding.isInitialized) binding.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }
}
