/*
 * Queues media tracks taken from feed entries and removes them one at a time. enqueue wraps each
 * entry's detail track in a RemoveTask, adds it to pending and starts processNext. processNext
 * polls one task, marks it as current and hands it to removeItem; when that reports back, the
 * caller's consumer gets the track or null, and processNext runs again. When removal needs a
 * permission, removeItem stores a retry closure on the task. onActivityResult must be routed here
 * while that task is still current, so that it can run the closure.
 */
package app.gallery.remove

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import api.model.FeedEntry
import app.core.kit.ui.logging.TabLogger
import app.gallery.cleanup.SerialTaskQueue
import app.gallery.cleanup.recycled.RemoveTask as RemoveTask2
import app.gallery.cleanup.recycled.RemoveTaskBuilder
import app.gallery.cleanup.Task.ValueHolder as RemoveTarget
import app.media.model.MediaTrack
import lib.strings.StringDecoder
import app.text.StringHelper
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import strings.lookup.EncodedStringLookup

class RemoveManager {
    /**
     * Holds tasks waiting for removal; because RemoveTask compares by trackId, remove and contains
     * match any task for the same track.
     */
    val pending = LinkedBlockingQueue<RemoveTask>()
    /**
     * Set by processNext and never cleared, so onActivityResult always acts on the most recently
     * started task.
     */
    var current: RemoveTask? = null
    companion object {
        const val STATE_IDLE = 0

        init {
            EncodedStringLookup.lookup(byteArrayOf(), 46)
        }
    }

    /**
     * Entries whose detail is null are skipped; even with no tasks added, processNext still runs
     * and returns at once if pending is empty.
     */
    fun enqueue(context: Context, feeds: List<FeedEntry>, callback: Consumer<MediaTrack>){
        feeds.forEach {
            val track = it.detail
            if (track != null) {
                pending.add(RemoveTask(track))
            }
        }
        processNext(context,callback)
    }

    fun processNext(context: Context, callback: Consumer<MediaTrack>){
        TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 193),
            EncodedStringLookup.lookup(byteArrayOf(), 93) + pending.size)
        if (!pending.isEmpty()){
            // poll returns null when another thread empties the queue after the isEmpty check,
            // which the null test below covers.
            val task = pending.poll()
            if (task != null) {
                TabLogger.instance.logInfo(StringDecoder.decode(byteArrayOf(), 71),
                    EncodedStringLookup.lookup(byteArrayOf(), 101) + task.track.trackId)
                current = task
                // The head is already gone after poll, so this drops one further queued task with
                // the same trackId; a track enqueued twice is thus removed only once.
                pending.remove(task)
                // The next task starts only inside this callback, so removals never overlap, and
                // the queue stalls until the callback fires, for example while a permission answer
                // is pending.
                removeItem(context,task){ success ->
                    TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 249),
                        StringDecoder.decode(byteArrayOf(), 79) + task.track.trackId
                                + EncodedStringLookup.lookup(byteArrayOf(), 13) + success)
                    // On a true check the consumer receives the removed track; otherwise it
                    // receives null, so callers must accept null.
                    if (StringHelper.isTrue(byteArrayOf(), 42, success)){
                        callback.accept(task.track)
                    }else{
                        callback.accept(null)
                    }
                    processNext(context,callback)
                }
            }
        }
    }

    fun removeItem(
        context: Context,
        task: RemoveTask,
        callback: Consumer<Boolean>
    ) {
        TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 91),
            StringDecoder.decode(byteArrayOf(), 86) + task.track.trackId)
        // A new SerialTaskQueue is created per call, so ordering between tasks comes from
        // processNext, not from this queue.
        val queue = SerialTaskQueue()
        val builder = RemoveTaskBuilder(task.track, context) {
            when(it){
                // Both statuses count as a completed removal.
                RemoveStatus.SUCCESS, RemoveStatus.REMOVED -> {
                    TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 40),
                        EncodedStringLookup.lookup(byteArrayOf(), 107))
                    callback.accept(true)
                }
                // The callback is not answered here; the result waits until onActivityResult
                // invokes task.callback.
                RemoveStatus.NEED_GRANT, RemoveStatus.REJECT_BY_PERMISSION -> {
                    TabLogger.instance.logInfo(StringDecoder.decode(byteArrayOf(), 207),
                        EncodedStringLookup.lookup(byteArrayOf(), 15))
                    // invoked from onActivityResult once the user has answered the permission request
                    task.callback = { ok ->
                        TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 125),
                            EncodedStringLookup.lookup(byteArrayOf(), 96) + task.track.trackId
                                    + StringDecoder.decode(byteArrayOf(), 32) + ok)
                        if (ok) {
                            // A granted permission repeats the whole removal for the same task and
                            // callback, which may ask for permission again.
                            removeItem(context, task, callback)
                        }else{
                            callback.accept(false)
                        }
                    }
                }
                else -> callback.accept(false)
            }
        }
        queue.enqueue(RemoveTask2(RemoveTarget(builder.track), builder.context, builder.onStatus))
    }

    /**
     * Only request code 100 is handled; RESULT_OK maps to true and any other result code maps to
     * false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when(requestCode){
            100 -> {
                if (resultCode == Activity.RESULT_OK){
                    TabLogger.instance.logInfo(StringDecoder.decode(byteArrayOf(), 145),
                        StringDecoder.decode(byteArrayOf(), 61) + current?.track?.trackId)
                    // If there is no current task or it has no stored callback, the result is only
                    // logged.
                    current?.callback?.invoke(true) ?: TabLogger.instance.logInfo(
                        StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 33))
                }else{
                    TabLogger.instance.logInfo(EncodedStringLookup.lookup(byteArrayOf(), 24),
                        EncodedStringLookup.lookup(byteArrayOf(), 118) + current?.track?.trackId)
                    current?.callback?.invoke(false) ?: TabLogger.instance.logInfo(
                        EncodedStringLookup.lookup(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 220))
                }
            }
        }
    }

    /**
     * Equality and hashCode use only trackId, so two tasks for the same track are equal whatever
     * their callbacks.
     */
    class RemoveTask(val track: MediaTrack,var callback: ((Boolean)->Unit)? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The exact-class comparison makes instances of subclasses unequal to a RemoveTask.
            return other?.javaClass == RemoveTask::class.java && track.trackId == (other as RemoveTask).track.trackId
        }

        override fun hashCode(): Int = Objects.hash(track.trackId)

        override fun toString(): String {
            val builder = StringBuilder()
                .append(EncodedStringLookup.lookup(byteArrayOf(), 94)).append(track)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 152))
                .append(callback)
            return StringHelper.finish(byteArrayOf(34), 11, builder)
        }

    }
}
