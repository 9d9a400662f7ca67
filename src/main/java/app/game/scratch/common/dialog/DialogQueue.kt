package app.game.scratch.common.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayDeque

/** Shows the page's award dialogs one after another; each one's callback gets the dialog's result when it closes. */
class DialogQueue(private val owner: Fragment) {

    private class Entry(val dialog: QueuedDialog, val manager: FragmentManager, val tag: String, val callback: (Int) -> Unit)

    private val waiting = ArrayDeque<Entry>()
    private var showing: Entry? = null

    fun show(dialog: QueuedDialog, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        waiting.add(Entry(dialog, manager, tag, callback))
        if (showing == null) next()
    }

    private fun next() {
        val entry = waiting.poll() ?: return
        if (!owner.isAdded) return
        showing = entry
        entry.dialog.onClosed = { result ->
            showing = null
            entry.callback(result)
            next()
        }
        entry.dialog.show(entry.manager, entry.tag)
    }
}

/** An award dialog of the queue: [result] is handed to the queue's callback when it closes. */
abstract class QueuedDialog : DialogFragment() {
    var result = 0
    var onClosed: ((Int) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke(result)
        onClosed = null
    }
}
