/*
 * Snapshots the selection, stores a new RemoveManager on the fragment and enqueues the snapshot;
 * its callback launches a coroutine that walks the snapshot and updates the page.
 */
package app.clean.document.ui

import api.model.FeedEntry
import app.gallery.remove.RemoveManager
import app.hotspot.selection.SelectionStore
import app.storage.ScopeLauncher
import kotlin.jvm.internal.Ref

/** Deletes the selected images through the gallery's remove manager; each removed one leaves the card and the selection. */
class CleanTask(private val fragment: ImgCleanFragment) : Runnable {
    override fun run() {
        // A copy, so the coroutine walks a fixed list while items leave the live selection.
        val deletes = ArrayList(SelectionStore.instance.selected)
        fragment.cleanHelper = RemoveManager()
        fragment.cleanHelper?.enqueue(fragment.requireActivity(), deletes) { t ->
            val iterator = Ref.ObjectRef<Iterator<FeedEntry>>().apply { element = deletes.iterator() }
            ScopeLauncher.launch { RemoveMediaCoroutine(RemoveMediaAction(fragment).Step(), iterator, t).invoke() }
        }
    }
}
