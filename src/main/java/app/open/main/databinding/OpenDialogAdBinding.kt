/*
 * Wraps the full-screen ad dialog's root view and exposes its four child views. inflate and bind
 * both end in the private constructor, which looks each view up once by id.
 */
package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout open_dialog_ad: the full-screen ad dialog. [adContainer] receives the ad, [mask]
 * covers the page while the ad loads, [contentView] shows until the ad opens, [closeButton] closes.
 */
class OpenDialogAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Each lookup is made when the binding is constructed, and a layout without one of these ids
     * fails there.
     */
    @JvmField
    val adContainer: FrameLayout = root.findViewById(R.id.open_dialog_ad_container)

    @JvmField
    val mask: View = root.findViewById(R.id.open_dialog_ad_mask)

    @JvmField
    val contentView: View = root.findViewById(R.id.open_dialog_ad_content)

    @JvmField
    val closeButton: View = root.findViewById(R.id.open_dialog_ad_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OpenDialogAdBinding {
            // Inflating against parent but never attaching gives the root the parent's layout
            // params; it is then added by hand only when asked. When parent is null,
            // attachToParent has no effect.
            val root = inflater.inflate(R.layout.open_dialog_ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): OpenDialogAdBinding = OpenDialogAdBinding(view)
    }
}
