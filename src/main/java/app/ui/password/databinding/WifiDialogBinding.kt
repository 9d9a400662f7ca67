/*
 * Looks up the password dialog's views once, at construction, and exposes them as fields that
 * other code reads directly. Two fields are second names for views already held, so a change made
 * through either name shows in the other.
 */
package app.ui.password.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.scene.network.ScanResultInfo
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout wifi_dialog_input_password: the password dialog. Its confirm button is also read as
 * positiveButton, its error line as appendStrLongStr.
 */
class WifiDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val passwordInput: EditText = root.findViewById(R.id.wifi_password_input)

    @JvmField
    val toggleIcon: ImageView = root.findViewById(R.id.wifi_password_toggle)

    @JvmField
    val errorText: TextView = root.findViewById(R.id.wifi_password_error)

    /**
     * The same TextView object as errorText.
     */
    @JvmField
    val appendStrLongStr: TextView = errorText

    @JvmField
    val cancelButton: Button = root.findViewById(R.id.wifi_password_cancel)

    @JvmField
    val confirmButton: Button = root.findViewById(R.id.wifi_password_confirm)

    /**
     * The same Button object as confirmButton.
     */
    @JvmField
    val positiveButton: Button = confirmButton

    /**
     * The network the dialog is about; it is null until a caller sets it, as nothing in this
     * binding assigns it.
     */
    var wifiItem: ScanResultInfo? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiDialogBinding {
            val root = inflater.inflate(R.layout.wifi_dialog_input_password, parent, false)
            // The root is inflated detached and then added here by hand; if there is no parent, it
            // simply stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiDialogBinding = WifiDialogBinding(view)
    }
}
