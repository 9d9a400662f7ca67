package base.ui.fragment

import androidx.databinding.ViewDataBinding

/** A binding page of the lock screen, which reads its binding as [bsBinding]. */
abstract class BaseAdFragment : app.common.ui.base.fragment.ad.BaseAdFragment<ViewDataBinding>() {

    fun bsBinding(): ViewDataBinding = binding
}
