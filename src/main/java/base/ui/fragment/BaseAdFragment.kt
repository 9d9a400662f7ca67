package base.ui.fragment

import androidx.databinding.ViewDataBinding

/** A binding page of the lock screen, which reads its binding as [bsBinding]; [onPageResume] runs on each resume. */
abstract class BaseAdFragment : app.common.ui.base.fragment.ad.BaseAdFragment<ViewDataBinding>() {

    fun bsBinding(): ViewDataBinding = binding

    /** Called each time the page is resumed. */
    open fun onPageResume() {
    }

    override fun onResume() {
        super.onResume()
        onPageResume()
    }
}
