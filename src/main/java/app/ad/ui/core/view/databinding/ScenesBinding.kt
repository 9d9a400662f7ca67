/*
 * Finds the popup host page's container, mask, banner slot, action button and close icon at
 * construction; inflate builds the layout and wraps it in one step.
 */
package app.ad.ui.core.view.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_fragment_scenes, as the module's mapper (com.tz.gg.zz.nfs) makes it: the popup host's page. */
class ScenesBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val fragmentContainer: FrameLayout = root.findViewById(R.id.scenes_fragment_container)
    @JvmField val maskView: View = root.findViewById(R.id.scenes_mask)
    @JvmField val bannerContainer: FrameLayout = root.findViewById(R.id.scenes_banner_container)
    @JvmField val actionButton: View = root.findViewById(R.id.scenes_action)
    @JvmField val closeIcon: View = root.findViewById(R.id.scenes_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScenesBinding {
            // Inflated unattached, so the binding wraps the layout's own root even when attaching;
            // it is then added by hand, only when asked and only when a parent exists.
            val root = inflater.inflate(R.layout.nf_fragment_scenes, parent, false)
            if (attachToParent) parent?.addView(root)
            // With attachToParent false or a null parent, the root stays detached, and the caller
            // must add it to a parent itself.
            return ScenesBinding(null, root)
        }
    }
}
