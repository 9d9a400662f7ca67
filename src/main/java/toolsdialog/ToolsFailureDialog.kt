/*
 * Shows a cancelable dialog built from a failure layout whose button dismisses it, and exposes it
 * to Java as a static method.
 */
package toolsdialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.R

fun showToolsFailure(context: Context) {
    val root = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
    val button2 = root.findViewById<View>(R.id.button) as Button
    val builder = AlertDialog.Builder(context)
    builder.setView(root)
    builder.setCancelable(true)
    val alertDialog = builder.create()
    alertDialog.show()

    button2.setOnClickListener { alertDialog.cancel() }
}

/** The dialog under the name its callers use. */
object ToolsFailureDialog {
    /**
     * Lets Java call ToolsFailureDialog.show(context) without going through INSTANCE.
     */
    @JvmStatic
    fun show(context: Context) = showToolsFailure(context)
}
