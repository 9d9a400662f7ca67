/*
 * Exposes an action-sheet entry's icon and title views, looked up once when the binding is made.
 * It has no bind method, so callers set ivIcon and tvTitle themselves after inflate or bind.
 */
package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_dialog_menu: an entry of a network's action sheet. */
class WifiItemDialogMenuBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val ivIcon: ImageView = root.findViewById(R.id.wifi_menu_icon)

    @JvmField
    val tvTitle: TextView = root.findViewById(R.id.wifi_menu_title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiItemDialogMenuBinding {
            // Inflates detached, then adds the row to parent only when attachToParent is true.
            // With a null parent nothing is added.
            val root = inflater.inflate(R.layout.wifi_item_dialog_menu, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiItemDialogMenuBinding = WifiItemDialogMenuBinding(view)
    }
}
