/*
 * Adapts two lambdas to the cleanup dialog's listener: delete() runs onDelete and onConfirm() runs
 * onAction.
 */
package app.gallery

import app.album.guide.CleanupConfirmDialog

class PairedActionCallback(private val onDelete: () -> Unit, private val onAction: () -> Unit) :
    CleanupConfirmDialog.Listener {
    override fun delete() {
        onDelete()
    }

    override fun onConfirm() {
        onAction()
    }
}
