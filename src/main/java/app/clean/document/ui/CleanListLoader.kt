/*
 * Hands the current selection to a new RemoveManager and, each time the manager's callback fires
 * with a track, launches a coroutine that runs the removal step. After the step it saves the
 * fragment's card if its cardTimestamp dropped. The card is read before and after the step, so
 * that difference is the only link between removing and saving.
 */
package app.clean.document.ui

import api.model.FeedEntry
import app.storage.ScopeLauncher
import app.hotspot.selection.SelectionStore
import app.gallery.remove.RemoveManager
import app.media.model.MediaTrack
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class CleanListLoader(private val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {
            // Copies the selection before enqueue, so later changes to SelectionStore do not alter
            // the list handed to the manager.
            val deletes = ArrayList<FeedEntry>().apply {
                addAll(SelectionStore.instance.selected)
            }
            fragment.mediaHelper = RemoveManager()
            fragment.mediaHelper?.enqueue(fragment.requireActivity(), deletes) { t ->
                val it = deletes.iterator()
                ScopeLauncher.instance.launch {
                    val size = removeDelete(it, t)
                    onSizeDeltaUI(size)
                }
            }
        } catch (ex: Exception) {
            // failures are silently ignored
        }
    }

    // The callback's steps: the removed track's entries leave the card and the selection; the lists show the new size
    private suspend fun removeDelete(it: Iterator<FeedEntry>, t: MediaTrack?): Long {
        // A missing card counts as 0. For example, 500 before and 300 after returns 200, which
        // triggers a save.
        val before = ModelAccess.modelOf(fragment).card?.cardTimestamp ?: 0L
        RemoveMediaCoroutine(RemoveMediaAction(fragment).Step(), Ref.ObjectRef<Iterator<FeedEntry>>().apply { element = it }, t).invoke()
        return before - (ModelAccess.modelOf(fragment).card?.cardTimestamp ?: 0L)
    }

    private fun onSizeDeltaUI(size: Long) {
        if (size > 0) ModelAccess.modelOf(fragment).store.save(ModelAccess.modelOf(fragment).card)
    }
}
