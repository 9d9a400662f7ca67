package app.module.base.ui.fragment

import app.ui.base3.BaseFragment as MvvmFragment

/** [MvvmFragment] with its type arguments given view model first. */
typealias BaseFragment<VM, T> = MvvmFragment<T, VM>
