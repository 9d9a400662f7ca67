/*
 * Forwards the click to the dialog's negative listener if one is set, then always dismisses the
 * dialog.
 */
package app.ui.password.dialog

import android.view.View

class DismissClickListener(private val dialog: WifiDialogFragment): View.OnClickListener {

    override fun onClick(view: View) {
        dialog.negativeListener?.onClick(view)
        dialog.dismiss()
    }

}
