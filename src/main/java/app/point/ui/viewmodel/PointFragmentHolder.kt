package app.point.ui.viewmodel

import app.main.base.mvvm.page.BaseMvvmFragment

/** The points page, as the point handler reaches it. */
typealias PointFragmentHolder = BaseMvvmFragment<*, *>
