package app.scenes.base.ui.mvvm

import androidx.databinding.ViewDataBinding
import app.ui.base3.EventViewModel
import app.ui.base3.BaseFragment as MvvmFragment

/** [MvvmFragment] for pages that cast their binding and view model where they use them. */
typealias BaseFragment = MvvmFragment<ViewDataBinding, EventViewModel>
