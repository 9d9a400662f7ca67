/*
 * Enables the password dialog's positive button only while the entered text has at least 8
 * characters.
 */
package app.ui.password.dialog

import android.text.Editable
import android.text.TextWatcher

class LengthWatcher(private val dialog: WifiPasswordDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as 0; 7 characters disables, 8 enables.
        dialog.binding.positiveButton.isEnabled = (s?.length ?: 0) >= 8
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
