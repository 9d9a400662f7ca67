/*
 * Switches the password field between masked and visible text, and swaps the toggle icon to match
 * the new state.
 */
package app.ui.password.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.wifi.R

class TogglePasswordLambda(private val dialog: WifiPasswordDialog) : (View) -> Unit{

    override fun invoke(view: View) {
        // The check is against the shared PasswordTransformationMethod instance. Any other
        // transformation, including none, falls to the else branch and ends up masked.
        if (dialog.getBinding().passwordInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
            dialog.getBinding().passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            dialog.getBinding().toggleIcon.setImageResource(R.drawable.wifi_icon_input_visible)
        } else {
            dialog.getBinding().passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            dialog.getBinding().toggleIcon.setImageResource(R.drawable.wifi_icon_input_invisible)
        }
        // After the switch, the caret is placed after the last character so typing continues at
        // the end.
        dialog.getBinding().passwordInput.setSelection(dialog.getBinding().passwordInput.text.length)
    }

}
