/*
 * Wraps an inflated guide-step view and exposes its image as a field. It has no variables to bind,
 * so every data-binding hook reports nothing pending and does nothing.
 */
package app.quavilor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout quavilor_item_guide_first: the first guide step's picture. */
class QuavilorItemGuideFirstBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val guideImage: ImageView = root.findViewById(R.id.guide_image)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater?, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent?): QuavilorItemGuideFirstBinding {
            // Always inflates without attaching, so the view is added to parent at most once, by
            // the next line. That happens only when attachToParent is true and parent is non-null,
            // and a null inflater throws.
            val root = inflater!!.inflate(R.layout.quavilor_item_guide_first, parent, false)
            if (attachToParent) parent?.addView(root)
            return QuavilorItemGuideFirstBinding(root)
        }
    }
}
