package app.clean.document.ui

import app.storage.ScopeLauncher
import app.hotspot.selection.SelectionStore
import app.gallery.remove.RemoveManager
import app.media.model.MediaTrack
import com.vellafen.module.cyleLor.VideoCleanFragment

class CleanListLoader(private val fragment: VideoCleanFragment) : Runnable {

    override fun run() {
        try {
            val deletes = ArrayList<MediaTrack>().apply {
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
}
