/*
 * Holds an ad card's four views. inflate inflates the card without attaching it and adds it to
 * parent only when asked. bind then wraps the view in AdCardBinding with no binding component.
 */
package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout base_ad_card: a news ad card: title, the ad's logo picture, the media [container] and its
 * button ([footerView]); [AdCardBinding] is its implementation.
 */
abstract class BaseAdCardBinding protected constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val imageView: ImageView,
    @JvmField val footerView: TextView,
    @JvmField val container: FrameLayout,
    @JvmField val titleView: TextView,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseAdCardBinding {
            // With attachToRoot true, LayoutInflater would return parent rather than the card.
            // Inflating detached and adding by hand keeps bind's argument the card itself.
            val root = inflater.inflate(R.layout.base_ad_card, parent, false)
            // A null parent with attachToParent true leaves the card unattached, without error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): BaseAdCardBinding = AdCardBinding(null, view)
    }
}
