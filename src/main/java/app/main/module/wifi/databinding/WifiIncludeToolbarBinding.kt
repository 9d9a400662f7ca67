/*
 * Wraps an inflated title bar. The container is the root itself, and the toolbar is found by id
 * once at bind.
 */
package app.main.module.wifi.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_include_toolbar: a page's title bar. */
class WifiIncludeToolbarBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The same view as the binding's root.
     */
    @JvmField
    val toolbarContainer: View = root

    @JvmField
    val toolbar: Toolbar = root.findViewById(R.id.wifi_toolbar)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiIncludeToolbarBinding = WifiIncludeToolbarBinding(view)
    }
}
