/*
 * Forwards a click to the dialog's positive listener, if any, then dismisses it.
 */
package app.ui.password.dialog

import android.view.View

class ClickListener(private val dialog: WifiDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.positiveListener?.onClick(v)
        dialog.dismiss()
    }
}
