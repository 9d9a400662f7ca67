/*
 * Shared singleton dialog click listener whose handler ignores every click.
 */
package app.guide.tutorial

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
