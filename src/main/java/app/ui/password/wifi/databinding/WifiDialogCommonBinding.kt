/*
 * Finds the message dialog's title and message views, and binds the included button row, all at
 * construction, so all three are ready as soon as bind returns. The layout must contain the
 * include's root id: the button binding's bind takes a non-null view, so a layout without that id
 * fails when this binding is made.
 */
package app.ui.password.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_dialog_common: the Wi-Fi message dialog (title, message, buttons). */
class WifiDialogCommonBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val appendIntThreeStrings: TextView = root.findViewById(R.id.wifi_common_title)

    @JvmField
    val appendIntTwo: TextView = root.findViewById(R.id.wifi_common_message)

    /**
     * The nested binding looks up its views inside the include's root only, not the whole dialog.
     */
    @JvmField
    val appendAndLogInfoInts: WifiIncludeBtnBinding = WifiIncludeBtnBinding.bind(root.findViewById(R.id.wifi_common_buttons))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiDialogCommonBinding {
            val root = inflater.inflate(R.layout.wifi_dialog_common, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiDialogCommonBinding = WifiDialogCommonBinding(view)
    }
}
