/*
 * Inflates a data-binding layout in onCreateView and calls initData once per created view, but
 * only when the view exists, the fragment is resumed and it is not hidden. Three flags track these
 * states. onCreateView, onResume and onHiddenChanged(false) each retry loadDataIfReady, so
 * whichever condition is met last triggers the call.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ui.base.fragment.ad.BaseAdFragment

/**
 * Base Fragment for Data Binding that defers [initData] until the view is created, the fragment is resumed and not hidden
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseAdFragment<T>() {

    private var isViewCreated = false
    private var isResumed = false
    private var needsInit = true

    abstract fun getLayoutId(): Int
    abstract fun initData()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Returns the binding field that onCreateView assigns, instead of inflating a new one
        // here.
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset on every view creation, so a recreated view gets its own initData call.
        needsInit = true
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        isViewCreated = true
        loadDataIfReady()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // needsInit is not touched here; the next onCreateView sets it true again.
        isViewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadDataIfReady()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadDataIfReady()
    }

    /** Load data only if view is created, fragment resumed, and not hidden. */
    private fun loadDataIfReady() {
        if (needsInit && isViewCreated && isResumed && !isHidden) {
            // Cleared before initData runs, so later onResume or unhide events do not repeat the
            // call until the view is recreated.
            needsInit = false
            initData()
        }
    }

}
