/*
 * Adapts the shared ad fragment base to untyped bindings. Pages read the binding through
 * bsBinding, or through currentBinding, which yields null before the view exists, and they put
 * per-resume work in onPageResume.
 */
package base.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding

/** A binding page of the lock screen, which reads its binding as [bsBinding]; [onPageResume] runs on each resume. */
abstract class BaseAdFragment : app.common.ui.base.fragment.ad.BaseAdFragment<ViewDataBinding>() {

    fun bsBinding(): ViewDataBinding = binding

    /** The binding once the view is made, else null. */
    val currentBinding: ViewDataBinding?
        get() = try {
            binding
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    /** The view cache of Kotlin's synthetic view lookups, which the pages keep themselves. */
    open fun `_$_clearFindViewByIdCache`() {
    }

    open fun `_$_findCachedViewById`(i: Int): View? = null

    /** Called each time the page is resumed. */
    open fun onPageResume() {
    }

    override fun onResume() {
        super.onResume()
        // super.onResume runs first, so onPageResume sees a fragment that is already resumed.
        onPageResume()
    }
}
