/*
 * Holds what a scan shares with its observers: the page sources to load, two atomic flags, and a
 * LiveData channel that carries FeedSlot updates. A Builder gathers these values before
 * construction. The companion helpers set a slot's priority and post the slot, and removeEntry
 * gives outside callers access to the private delete.
 */
package app.junk.executor

import android.provider.DocumentsContract
import android.util.Log
import api.model.FeedEntry
import api.model.FeedSlot
import app.base.core.di.component.holder.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.pages.source.PageSource
import app.storage.FileHelper
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData

class JunkExecutor(builder: Builder) {

    /**
     * A code never set on the builder becomes 0, the same value as emptyCode.
     */
    val resultCode: Int = builder.code ?: 0
    val items: List<PageSource>? = builder.entries as List<PageSource>?
    val callback: Callback? = builder.callback
    val channel = MutableLiveData<FeedSlot>()
    /**
     * running starts true, and clearing it makes a scan skip the sources it has not loaded yet.
     * busy marks a scan in progress, so a second scan stops early.
     */
    val running = AtomicBoolean(true)
    val busy = AtomicBoolean(false)
    /**
     * An entry with a linkUri is removed as a document through the app context's ContentResolver,
     * and any exception there gives false. An entry without one goes to FileHelper.delete with its
     * category.
     */
    private fun delete(entry: FeedEntry): Boolean {
        val source = entry.linkUri
        if (source != null) {
            try {
                val appComponent = AppComponentHolder.baseAppComponent
                DocumentsContract.deleteDocument(appComponent.context().contentResolver, source)
                return true
            } catch (ignored: Exception) { }
            return false
        }
        // 普通文件
        return FileHelper.delete(entry.category)
    }

    class Builder {
        @JvmField var entries: List<out PageSource>? = null
        @JvmField var code: Int? = null
        @JvmField var callback: Callback? = null
        fun setEntries(entries: List<out PageSource>): Builder { this.entries = entries; return this }
        fun setCode(code: Int): Builder { this.code = code; return this }
        // The same under the names some callers use
        var listener: Callback? by ::callback
        fun setType(type: Int): Builder = setCode(type)
        fun setTasks(tasks: List<out PageSource>): Builder = setEntries(tasks)
    }

    interface Callback {
        fun onResult(timestamp: Long, entries: List<FeedEntry>)
    }

    companion object {
        @JvmField val emptyCode: Int = 0
        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 34)
        }

        // 外部直接调用删除文件的接口
        fun removeEntry(executor: JunkExecutor, entry: FeedEntry): Boolean {
            return executor.delete(entry)
        }

        fun markScanning(executor: JunkExecutor, slot: FeedSlot) {
            slot.priority = 101
            // The same mutable slot is posted each time, so observers read its current fields.
            // postValue can merge several posts made before the main thread runs, so an observer
            // may see only the last priority.
            executor.channel.postValue(slot)
            Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 149), ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 185))
        }

        fun markFinished(executor: JunkExecutor, slot: FeedSlot) {
            slot.priority = 103
            executor.channel.postValue(slot)
            Log.d(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 5), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 231))
            EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 208))
        }
    }
}
