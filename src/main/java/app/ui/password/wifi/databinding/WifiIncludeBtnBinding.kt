/*
 * Holds the three views of the dialog's button row, looked up inside the include's root when bind
 * builds the binding. There is no inflate, so the binding is only made from a root that already
 * exists, as the message dialog's binding does.
 */
package app.ui.password.wifi.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_include_btn: the message dialog's buttons (negative, divider, positive). */
class WifiIncludeBtnBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val appendAndLogInfoInts: TextView = root.findViewById(R.id.wifi_btn_negative)

    @JvmField
    val appendIntThreeStrings: View = root.findViewById(R.id.wifi_btn_divider)

    @JvmField
    val appendIntTwo: TextView = root.findViewById(R.id.wifi_btn_positive)

    companion object {
        @JvmStatic
        fun bind(view: View): WifiIncludeBtnBinding = WifiIncludeBtnBinding(view)
    }
}
