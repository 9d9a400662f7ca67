/*
 * Handles a click on the shared selection from SelectionStore.instance. When the selection holds
 * items, it logs an event tagged by the fragment's mode and asks the fragment's image adapter to
 * show a confirmation dialog for those items. The confirm callback logs again, shows a loading
 * state, stops outside touches from dismissing the dialog, stores a new CleanTask in pendingAction
 * and then runs it. The cancel callback only logs.
 */
package app.clean.document.ui

import android.view.View
import app.download.tracking.EventTracker
import app.hotspot.selection.SelectionStore
import app.strings.StringLookup
import lib.strings.StringDecoder

/**
 * Asks for confirmation and then starts cleaning the selected items.
 */
class CleanButtonClickListener(private val dialog: ImgCleanFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val selected = SelectionStore.instance.selected
        // An empty selection returns here, so nothing is logged and no dialog is shown.
        if (selected.isEmpty()) return

        // Modes 2 and 4 each pick their own tag, and any other mode falls back to one default tag.
        // The same choice is repeated in both callbacks below.
        val mode = ImgCleanFragment.modelOf(dialog).mode
        EventTracker.logEvent(StringDecoder.decode(byteArrayOf(), 72), when (mode) {
            2 -> StringLookup.EncodedStringLookup(byteArrayOf(), 1)
            4 -> StringLookup.EncodedStringLookup(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        })

        // If imageAdapter is null, the safe call skips the dialog, but the click event above has
        // already been logged.
        dialog.imageAdapter?.showDialog(
            dialog.requireActivity(),
            selected,
            confirmAction = {
                val mode = ImgCleanFragment.modelOf(dialog).mode
                EventTracker.logEvent(StringDecoder.decode(byteArrayOf(), 147), when (mode) {
                    2 -> StringLookup.EncodedStringLookup(byteArrayOf(), 1)
                    4 -> StringLookup.EncodedStringLookup(byteArrayOf(), 53)
                    else -> StringDecoder.decode(byteArrayOf(), 155)
                })
                dialog.showLoading(StringDecoder.decode(byteArrayOf(), 150))
                dialog.setCanceledOnTouchOutside(false)
                val task = CleanTask(dialog)
                dialog.pendingAction = task
                task.run()
            },
            cancelAction = {
                val mode = ImgCleanFragment.modelOf(dialog).mode
                EventTracker.logEvent(StringLookup.EncodedStringLookup(byteArrayOf(), 224), when (mode) {
                    2 -> StringLookup.EncodedStringLookup(byteArrayOf(), 1)
                    4 -> StringLookup.EncodedStringLookup(byteArrayOf(), 53)
                    else -> StringDecoder.decode(byteArrayOf(), 155)
                })
            },
            StringLookup.EncodedStringLookup(byteArrayOf(), 225)
        )
    }
}
