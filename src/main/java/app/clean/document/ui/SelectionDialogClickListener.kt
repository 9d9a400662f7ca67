/*
 * Handles a click that deletes the current selection behind a confirmation dialog. The selection
 * is read once from SelectionStore at click time, and an empty one does nothing. Otherwise it
 * sends parameters built from a file-type label to EventDispatcher and shows a
 * NormalDialogFragment. The dialog's confirm callback deletes each captured entry through the
 * fragment, trims it from the model's feed card, posts one event per entry and then clears the
 * selection. The cancel callback only logs an action with the same label.
 */
package app.clean.document.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.debug.cache.EventDispatcher
import app.model.sort.SortOption as DocumentEvent
import app.hotspot.selection.SelectionStore
import app.debug.cache.EventLogger
import api.model.FeedEntry
import app.support.invoke.runtime.EncodedCalls
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus

class SelectionDialogClickListener(
    val fragment: CleanDocumentFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val selectedEntries = SelectionStore.instance.selected
        if (selectedEntries.isEmpty()) {
            return
        }
        // File types 2 and 4 have their own label, all others share one
        val typeLabel = when (fragment.model().fileType) {
            2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
            4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
            else -> ByteStringDecoder.decode(byteArrayOf(), 155)
        }
        val params = EncodedCalls.invokeWithString(byteArrayOf(), 169, typeLabel)
        params.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 35), typeLabel)
        EncodedCalls.invokeWithArgs(byteArrayOf(), 42, EventDispatcher.instance, params)

        // This runs later, when the dialog is confirmed, so the file-type label is worked out
        // again at that point rather than reused from the click.
        val onConfirm = fun() {
            val typeLabel = when (fragment.model().fileType) {
                2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
                4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
                else -> ByteStringDecoder.decode(byteArrayOf(), 155)
            }
            EventLogger.instance.logAction(ByteStringDecoder.decode(byteArrayOf(), 13), typeLabel)
            for (entry in selectedEntries) {
                fragment.deleteDocument(entry)
                // Only entries still in the card's item list are removed. Each removal subtracts
                // the entry's endMillis from cardTimestamp, so a timestamp of 9000 minus an
                // entry's 2000 leaves 7000, and the changed card is then logged.
                fragment.model().feedCard?.cardItems?.let {
                    if (it.contains(entry)) {
                        (fragment.model().feedCard?.cardItems as MutableList<FeedEntry>).remove(entry)
                        fragment.model().feedCard?.cardTimestamp =
                            fragment.model().feedCard?.cardTimestamp!! - entry.endMillis
                        fragment.model().eventTracker.logEvent(fragment.model().feedCard)
                    }
                }
                // This is posted for every entry, even one that was not in the card, and the !!
                // throws if the model has no feed card.
                EventBus.getDefault().post(
                    DocumentEvent(
                        4,
                        fragment.model().feedCard!!
                    )
                )
            }
            // This runs only after the loop, so an exception while processing any entry leaves the
            // selection uncleared.
            SelectionStore.instance.clearSelected(selectedEntries)
        }
        val onCancel = fun() {
            val typeLabel = when (fragment.model().fileType) {
                2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
                4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
                else -> ByteStringDecoder.decode(byteArrayOf(), 155)
            }
            EventLogger.instance.logAction(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217), typeLabel)
        }

        val activity = fragment.requireActivity()

        val message = SpannableStringBuilder()
        message.append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 147))

        val baseDialogBean = NormalDialogFragment.DialogBean(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 95),
            message,
            ByteStringDecoder.decode(byteArrayOf(), 211),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 52),
            onConfirm,
            onCancel
        )
        // The dialog is shown through the activity's fragment manager, not this fragment's child
        // manager.
        NormalDialogFragment
            .newInstance(
                baseDialogBean
            )
            .show(
                activity.supportFragmentManager,
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 234))
    }
}
