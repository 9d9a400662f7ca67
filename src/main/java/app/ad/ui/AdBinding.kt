/*
 * Wraps the inflated ad layout and finds its container and close button once, at construction;
 * inflate builds the view and bind wraps one that is already inflated.
 */
package app.ad.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout ad: the ad flow page. [container] receives the ad, [closeButton]
 * closes the flow.
 */
class AdBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.ad_flow_container)

    @JvmField
    val closeButton: ImageView = root.findViewById(R.id.ad_flow_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdBinding {
            // Inflated unattached, so the binding always wraps the layout's own root; it is then
            // added to the parent only when attachToParent is set and a parent exists.
            val root = inflater.inflate(R.layout.ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AdBinding = AdBinding(null, view)
    }
}
