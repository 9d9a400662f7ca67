/*
 * Fills BaseActivity's setup hooks for data-binding pages. Subclasses supply only the view model
 * and initData, and the binding is released again in onDestroy.
 */
package com.app.base.mvvm.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.ui.base2.BaseActivity

/**
 * Base of the tab-kit pages: binds the layout of [getLayoutId], makes the view model
 * ([createViewModel]) before [initView], and calls [initData] once the page is set up.
 */
abstract class KHBaseActivity<VM : ViewModel> : BaseActivity() {

    /** The binding of the page's layout; null if the layout has no binding. */
    var binding: ViewDataBinding? = null
        private set

    lateinit var viewModel: VM
        private set

    abstract fun createViewModel(): VM

    /** Runs after the views are set up, with the state that onCreate got. */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs only if prepared is true once super.onCreate returns; otherwise it is
        // skipped for this creation.
        if (prepared) {
            initData(savedInstanceState)
        }
    }

    override fun setupContentView() {
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
        // Lets LiveData used in the layout's expressions follow this activity's lifecycle.
        binding?.lifecycleOwner = this
    }

    override fun onInit() {
        // viewModel is lateinit, so reading it before onInit throws
        // UninitializedPropertyAccessException.
        viewModel = createViewModel()
    }

    override fun initViews() {
    }

    override fun initWithBundle(bundle: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }
}
