/*
 * Notifies the dialog's listener, if one is set, of confirmation, then dismisses the dialog.
 */
package app.album.guide

import android.view.View

class CallbackDismissListener(private val dialog: CleanupConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }
}
