/*
 * Keeps dialogs in a first-in-first-out deque and shows at most one at a time. Each dialog's close
 * handler clears the current entry, passes on the result and starts the next.
 */
package app.game.scratch.common.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.ui.dialog.sheet.BaseSheetFragment
import java.util.ArrayDeque

/**
 * Shows the page's award dialogs one after another; each one's callback gets the dialog's result when it closes
 * (a [QueuedDialog]'s result, or the code a [BaseSheetFragment] dialog sets).
 */
class DialogQueue(private val owner: Fragment) {

    private class Entry(val dialog: DialogFragment, val manager: FragmentManager, val tag: String, val callback: (Int) -> Unit)

    private val waiting = ArrayDeque<Entry>()
    private var showing: Entry? = null

    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        waiting.add(Entry(dialog, manager, tag, callback))
        // If a dialog is already showing, the new entry waits until that one closes.
        if (showing == null) next()
    }

    private fun next() {
        val entry = waiting.poll() ?: return
        // When the owner is detached, the polled entry is dropped and the queue stays idle until
        // the next show call.
        if (!owner.isAdded) return
        showing = entry
        val closed = { result: Int ->
            showing = null
            entry.callback(result)
            next()
        }
        val dialog = entry.dialog
        if (dialog is BaseSheetFragment) {
            dialog.showForResult(entry.manager, entry.tag).subscribe(closed)
        } else {
            (dialog as QueuedDialog).onClosed = closed
            dialog.show(entry.manager, entry.tag)
        }
    }
}

/** An award dialog of the queue: [result] is handed to the queue's callback when it closes. */
abstract class QueuedDialog : DialogFragment() {
    var result = 0
    var onClosed: ((Int) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The handler is cleared after it runs, so it fires once per show even if dismiss runs
        // again.
        onClosed?.invoke(result)
        onClosed = null
    }
}
