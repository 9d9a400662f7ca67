/*
 * Wraps the inflated detail page. The title bar's own binding, the row list and the action button
 * are each looked up once at bind.
 */
package app.main.module.wifi.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_fragment_detail: a network's details page (title bar, rows, connect / forget). */
class WifiDetailBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Binds the included title bar through the include's id, which becomes the included root's id.
     */
    @JvmField
    val header: WifiIncludeToolbarBinding = WifiIncludeToolbarBinding.bind(root.findViewById(R.id.wifi_detail_header))

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.wifi_detail_list)

    @JvmField
    val button: Button = root.findViewById(R.id.wifi_detail_button)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiDetailBinding = WifiDetailBinding(view)
    }
}
