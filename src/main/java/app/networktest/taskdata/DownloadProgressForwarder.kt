/*
 * Relays progress to the manager's listener, if one is set, while accumulating totals in two
 * shared Ref.LongRef cells that every holder of the same refs sees.
 */
package app.networktest.taskdata

import app.wifi.util.progress.ProgressListener
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class DownloadProgressForwarder(
    val manager: NetworkDownloadManager,
    val bytesDone: Ref.LongRef,
    val extraBytesDone: Ref.LongRef,
) : ProgressListener {

    override fun onDone(z: Boolean) {
        manager.listener?.onDone(z)
    }

    override fun onClose() {
    }

    override fun onFailed(e: Throwable) {
        manager.listener?.onFailed(e)
    }

    override fun update(l: Long, l1: Long, l2: Long) {

        bytesDone.element += l

        // Example: from totals 0 and 0, update(10, 10, 5) forwards (10, 10, 5), then update(4, 10,
        // 5) forwards (4, 14, 5).
        if (l == l1) {
            extraBytesDone.element += l2
        }

        manager.listener?.update(l, bytesDone.element, extraBytesDone.element)
    }
}
