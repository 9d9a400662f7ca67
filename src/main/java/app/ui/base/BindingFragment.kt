/*
 * Fragment base that builds its view from a data binding. It makes the fragment the binding's
 * lifecycle owner one frame after onActivityCreated and clears that in onDestroyView.
 */
package app.ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {
    /**
     * Set in onCreateRootView; reading it before then throws.
     */
    lateinit var binding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Choreographer.getInstance().postFrameCallback(ViewModelFrameCallback(this))
    }

    override val layoutRes get() = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onResume() {
        super.onResume()
        // This runs after BaseFragment.onResume, so the bindings reflect any state set by the
        // first initData.
        binding.executePendingBindings()
    }
}
