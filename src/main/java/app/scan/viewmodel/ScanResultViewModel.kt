/*
 * Holds an injected list of feed entries, sums their endMillis into a total published through
 * LiveData, and builds a named group of suspend tasks that pass the entries, filtered by
 * sortOrder, to TaskDispatcher. Call setItems before buildLoadTasks, or the filtered lists are
 * empty. The tasks run in the order sortOrder 1, 4, then 0.
 */
package app.scan.viewmodel

import app.dispatch.TaskDispatcher
import api.model.FeedEntry
import app.device.info.LogUtil
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.ui.base3.EventViewModel
import strings.cipher.StringCipher
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder
import app.coroutines.CoroutineRunner

class ScanResultViewModel : EventViewModel() {

    // ── 全量扫描结果（由外部注入） ───────────────────────────────────────
    private var items: List<FeedEntry>? = null

    // ── 总大小（LiveData） ───────────────────────────────────────────────
    val totalSizeData = MutableLiveData<Long>()
    var totalSize = 0L

    // ── 注入扫描结果 ─────────────────────────────────────────────────────

    fun setItems(result: List<FeedEntry>?) {
        items = result
        // Reset first so repeated calls do not add to the old total; entries with endMillis 100
        // and 250 give 350.
        totalSize = 0L
        items?.forEach { s ->
            totalSize += s.endMillis
            LogUtil.logDebug(
                StringDecoder.decode(byteArrayOf(), 128),
                StringCipher.decode(byteArrayOf(), 11) + totalSize +
                    StringCipher.decode(byteArrayOf(), 126) + s.endMillis
            )
        }
        // postValue allows calling from a background thread; a null list posts 0.
        totalSizeData.postValue(totalSize)
    }

    /**
     * Builds a new list on each call, never null, and empty when no items were set.
     */
    private fun itemsOfType(sortOrder: Int): List<FeedEntry> =
        mutableListOf<FeedEntry>().apply {
            items?.forEach { if (sortOrder == it.sortOrder) add(it) }
        }

    // ── 加载任务包 ───────────────────────────────────────────────────────

    fun buildLoadTasks(): ItemGroup {
        val tasks = mutableListOf<NamedSuspendBlock>()
        // Null and empty lists both put EmptyItemsTask first; the three filter tasks are added
        // either way.
        if (items.isNullOrEmpty()) {
            tasks += NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 180), EmptyItemsTask(this, null))
        }
        tasks += NamedSuspendBlock(StringDecoder.decode(byteArrayOf(), 248)) {
            // Each filter task waits 700 before appending, so the three batches arrive spaced
            // apart rather than at once.
            CoroutineRunner.delay(700)
            TaskDispatcher.instance.appendResults(
                1, itemsOfType(1)
            )
            true
        }
        tasks += NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 74)) {
            CoroutineRunner.delay(700)
            TaskDispatcher.instance.appendResults(
                1, itemsOfType(4)
            )
            true
        }
        tasks += NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 78)) {
            CoroutineRunner.delay(700)
            TaskDispatcher.instance.appendResults(
                1, itemsOfType(0)
            )
            true
        }
        return ItemGroup(StringCipher.decode(byteArrayOf(), 96), "", tasks)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 35)
        }
    }
}
